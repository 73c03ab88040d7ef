/*
 * Drives each job of the section through its root component inside a Robolectric test app. The OMS
 * is replaced by canned JSON answers chosen by request class, and the requests the screens send
 * are read back from app.asked as request-and-body pairs. The init block gives every test its
 * baseline answers, and each test adds or overrides answers before the step that reads them. The
 * helpers menu, open and scan move through the root's stack in that order: wait for the menu, open
 * a section, then feed the scanner if the screen starts with one. Steps wait on state with
 * app.idleUntil, never on time, and then assert on screen state, dialogs, effects and request
 * bodies.
 */
package ru.x5.dalnetra.features.fivePost.shell

import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.network.fivePost.request.FivePostRequest
import ru.x5.dalnetra.features.fivePost.common.presentation.model.UnaMigrationFivePostDialog
import ru.x5.dalnetra.features.fivePost.inventory.presentation.component.UnaMigrationInventoryComponent
import ru.x5.dalnetra.features.fivePost.inventory.presentation.model.InventoryDialog
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component.UnaMigrationObtainBagsBagDetailsComponent
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component.UnaMigrationObtainBagsComponent
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.component.UnaMigrationObtainCargoesComponent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.UnaMigrationReturnToDistributionCenterBagDetailsComponent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.UnaMigrationReturnToDistributionCenterPrepareComponent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.UnaMigrationReturnToDistributionCenterReturnComponent
import ru.x5.dalnetra.features.fivePost.shipment.presentation.component.UnaMigrationShipmentComponent
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent
import ru.x5.dalnetra.features.fivePost.receiveBags.presentation.component.UnaMigrationReceiveBagsComponent
import ru.x5.dalnetra.features.fivePost.shell.domain.model.FivePostMenuSection
import ru.x5.dalnetra.features.fivePost.shell.presentation.component.FivePostRootComponent.Child
import ru.x5.dalnetra.features.fivePost.shell.presentation.component.UnaMigrationFivePostMenuComponent
import ru.x5.dalnetra.testing.ManifestProviders

/**
 * Each 5Post job as the section's root opens it, against the store's OMS. The menu's data and the
 * point info every screen reads are answered for all tests.
 */
@RunWith(RobolectricTestRunner::class)
class FivePostJobsTest {

    /**
     * Built once per test instance, and therefore once per test method under JUnit.
     * ManifestProviders.install() runs before FivePostTestApp is constructed, so the providers are
     * already in place when the app starts up.
     */
    private val app = run {
        ManifestProviders.install()
        FivePostTestApp()
    }

    /**
     * These baseline answers can be overridden by any test, because a later answer for the same
     * request class replaces them, as several tests do mid-run. The point's storeId 7701 is the
     * value that later assertions expect in request bodies and in the shipment's storeNumber.
     * Every create-incident flag is true and dynamicCapacityEnabled is false.
     */
    init {
        app.answer(FivePostRequest.PointInfo::class.java, """{"id":"PT-1","locationId":"L-1","pointEnabled":true,"bufferEnabled":true,"storeId":"7701",
            "createBagIncidentEnabled":true,"createObtainIncidentEnabled":true,"createReturnIncidentEnabled":true,
            "dynamicCapacityEnabled":false,"c2cReturnBarcodeVerificationEnabled":false}""")
        // The counts here surface in the menu and in the screens. countOfWaitingReceiptBags 2
        // becomes the ReceiveBags section's count in the first test, and
        // countOfWaitingPlacingTotal 6 is read back as the obtain-bags screen's storeSummary.
        app.answer(FivePostRequest.InfoStoreSummary::class.java, """{"countOfFreeCellsInPostamat":10,"countOfFreeCellsInTobacco":5,
            "countOfReadyToWithdrawnFromPostamat":2,"countOfReadyToWithdrawnFromTobacco":1,"countOfReadyToWithdrawnTotal":3,
            "countOfWaitingPlacingInPostamat":4,"countOfWaitingPlacingInTobacco":2,"countOfWaitingPlacingTotal":6,
            "countOfWaitingReceiptBags":2,"countOfPrepareToReturn":1,"countOfReadyToShipBags":0}""")
        // A 204 with an empty body stands for "no inventory running". Tests that need an active
        // one answer activeInventory instead. The start-type test relies on this default to reach
        // ChooseStartType.
        app.answer(FivePostRequest.InventoryActive::class.java, "", HttpStatusCode.NoContent)
    }

    /**
     * Closes the app after every test, so the next test's fresh instance starts from its own init
     * answers.
     */
    @After
    fun tearDown() = app.close()

    /**
     * Precondition: the menu must be the active child, or the cast throws ClassCastException. Both
     * open and the first test call this only while the menu is on top.
     */
    private fun menu(): UnaMigrationFivePostMenuComponent {
        val menu = (app.active as Child.Menu).component
        // Returns only once the properties are ready and loading has stopped, so the sections read
        // from the state are the loaded ones and intents are not posted to a half-loaded menu.
        app.idleUntil { menu.state.value.isPropertiesReady && !menu.state.value.isLoading }
        return menu
    }

    /**
     * C is reified so the wait can test each stack item's instance against the requested Child
     * subtype. The section argument is what the menu is asked to open, while C only picks which
     * stack entry to return.
     */
    private inline fun <reified C : Child> open(section: FivePostMenuSection): C {
        // Goes through menu(), so it inherits the menu-on-top precondition and the wait for
        // loading.
        menu().postIntent(UnaMigrationFivePostMenuComponent.Intent.OpenSection(section))
        // A screen that starts with a scan has the scanner on top of it at once.
        app.idleUntil { app.root.stack.value.items.any { it.instance is C } }
        // first returns the lowest matching entry in the stack. After a screen replaces itself,
        // the seal test therefore looks for a new instance through app.active instead of calling
        // this helper.
        return app.root.stack.value.items.first { it.instance is C }.instance as C
    }

    /** The screen asks for a scan: the scanner opens over it and hands back what the camera read. */
    private fun scan(value: String, format: UiBarcodeFormat = UiBarcodeFormat.EAN_13) {
        // The scanner is expected to become the active child. For a screen that starts with a scan
        // it may already be on top, and the wait then passes at once.
        app.idleUntil { app.active is Child.Scanner }
        (app.active as Child.Scanner).component.postIntent(ScannerComponent.Intent.BarcodesDetected(listOf(UiBarcode(value, format))))
        // Waiting until the scanner is gone makes sure the result has been handed back before the
        // caller reads the screen underneath. EAN_13 is the default format, and the shipment tests
        // pass QR_CODE instead.
        app.idleUntil { app.active !is Child.Scanner }
    }

    /**
     * Checks the menu's loaded groups against the init answers, then does a full round trip: into
     * a job, back to the menu, and out of the section.
     */
    @Test
    fun `the section opens on its menu, which lists the store's work and opens each job`() {
        // Runs through menu() rather than open, because the assertions are on the menu itself.
        val menu = menu()
        // Sections are nested in groups, so they are flattened before being looked up by type.
        val sections = menu.state.value.groups.flatMap { it.sections }
        // The count 2 traces back to countOfWaitingReceiptBags 2 in the init store summary.
        // single() also requires exactly one ReceiveBags section.
        assertEquals(2, sections.filterIsInstance<FivePostMenuSection.ReceiveBags>().single().count)
        // Status is compared by equality as a plain value, unlike ReceiveBags, which carries a
        // count.
        assertTrue(sections.contains(FivePostMenuSection.Status))

        // The returned component is not needed here; open only makes sure ReceiveBags is on the
        // stack before the back intent is posted to the active child.
        open<Child.ReceiveBags>(FivePostMenuSection.ReceiveBags(2))
        (app.active as Child.ReceiveBags).component.postIntent(UnaMigrationReceiveBagsComponent.Intent.BackClicked)
        // Back from the job must land on the menu, not leave the section.
        app.idleUntil { app.active is Child.Menu }
        // Back from the menu is the step that leaves the section.
        menu.postIntent(UnaMigrationFivePostMenuComponent.Intent.BackClicked)
        // Waits on app.leftSection instead of the stack, because after leaving there is no menu
        // child left to check.
        app.idleUntil { app.leftSection }
    }

    @Test
    fun `bags on their way are listed and a scanned bag is accepted`() {
        // Two bags are listed. The second has nulls in every optional field, so the list is also
        // checked against sparse rows.
        app.answer(FivePostRequest.BagWaitingReceipt::class.java, """{"content":[
            {"bagBarcode":"BAG1","maskedBagBarcode":"**G1","localizedBagPointType":"ПВЗ","cargoesCount":3,"incidentNumber":null,"senderLocationId":"DC-1","storePlannedArrivalDateTime":null,"warehouseName":"Склад","tagValue":null},
            {"bagBarcode":"BAG2","maskedBagBarcode":"**G2","localizedBagPointType":"ПВЗ","cargoesCount":1,"incidentNumber":null,"senderLocationId":null,"storePlannedArrivalDateTime":null,"warehouseName":null,"tagValue":null}]}""")
        // The OMS's message for the accept is the text the dialog must show.
        app.answer(FivePostRequest.BagAccept::class.java, """{"message":"Мешок BAG1 принят"}""")
        // The count 2 passed here is what the menu would show. The list itself comes from the
        // BagWaitingReceipt answer.
        val receive = open<Child.ReceiveBags>(FivePostMenuSection.ReceiveBags(2)).component
        // Waits on the size because the list loads after the screen opens.
        app.idleUntil { receive.state.value.bags.size == 2 }
        // The order BAG1, BAG2 matches the answer's order.
        assertEquals(listOf("BAG1", "BAG2"), receive.state.value.bags.map { it.barcode })

        // Posted as an intent with the barcode, not through scan(), because this screen takes the
        // scan directly.
        receive.postIntent(UnaMigrationReceiveBagsComponent.Intent.BarcodeScanned("BAG1"))
        // The outcome is shown in the component's dialog slot rather than in its state.
        app.idleUntil { receive.dialogSlot.value.child != null }
        // The cast requires the accept result to be shown as a DialogConfig.Empty. A different
        // config type fails the test with a ClassCastException.
        val dialog = receive.dialogSlot.value.child!!.configuration as DialogConfig.Empty
        assertEquals("Мешок BAG1 принят", dialog.description)
        // Takes the last recorded BagAccept, so any earlier call cannot satisfy the body check.
        val accept = app.asked.last { it.first == FivePostRequest.BagAccept }
        // Both sides are parsed before comparing, so key order and whitespace in the sent body do
        // not matter. storeId 7701 is the point's storeId from init, not the store's number E123.
        assertEquals(Json.parseToJsonElement("""{"storeId":"7701","barcode":"BAG1"}"""), Json.parseToJsonElement(accept.second))
    }

    @Test
    fun `bags to obtain are listed with their cargoes, and a bag opens on its details`() {
        // One bag, BAG7, with two cargoes. The second cargo carries incidentNo 42 and status LOST,
        // and the first has no incident. The details screen must tell these two apart.
        app.answer(FivePostRequest.ReportObtain::class.java, """{"content":[{"bagBarcode":"BAG7","bagPointType":"POSTAMAT","canBePlaced":true,
            "cargoesCount":2,"rank":1,"serialNo":"001","localizedBagPointType":"Постамат","details":[{"clientOrderId":"C-1","createDate":"2026-01-10",
            "orderId":"O-1","partnerName":"Shop","cargoes":[{"cargoId":"c1","incidentNo":null,"omniBarcode":"OM-1","partnerBarcode":"P-1",
            "planReceiptDate":null,"status":"WAITING_RECEIPT"},{"cargoId":"c2","incidentNo":42,"omniBarcode":"OM-2","partnerBarcode":"P-2",
            "planReceiptDate":null,"status":"LOST"}]}]}]}""")
        // Opened with count 6, the same as countOfWaitingPlacingTotal in the init summary.
        val bags = open<Child.ObtainBags>(FivePostMenuSection.ObtainBags(6)).component
        // Waits for both conditions, because the list can fill before loading has finished and the
        // summary is checked next.
        app.idleUntil { bags.state.value.bags.isNotEmpty() && !bags.state.value.isLoading }
        // The barcode and cargoesCount 2 come straight from the report row.
        assertEquals(listOf("BAG7" to 2), bags.state.value.bags.map { it.barcode to it.cargoesCount })
        // The value 6 comes from the init InfoStoreSummary answer, which shows the screen reads
        // the summary as well as the report.
        assertEquals(6, bags.state.value.storeSummary?.countOfWaitingPlacingTotal)

        // Passes the very item from state, so the details screen gets the cargoes the list already
        // holds.
        bags.postIntent(UnaMigrationObtainBagsComponent.Intent.BagItemPressed(bags.state.value.bags.single()))
        // Pressing a bag pushes its details on top.
        app.idleUntil { app.active is Child.ObtainBagsBagDetails }
        val details = (app.active as Child.ObtainBagsBagDetails).component
        // Two cargoes are expected: c1 and c2 from BAG7's single detail block.
        app.idleUntil { details.state.value.cargoes.size == 2 }
        // hasIncident follows incidentNo. P-1 has null and so false, while P-2 has 42 and so true.
        assertEquals(listOf("P-1" to false, "P-2" to true), details.state.value.cargoes.map { it.partnerBarcode to it.hasIncident })
        // The details ask for the bag's own report after drawing the cargoes that the list handed on.
        val lookup = FivePostRequest.ReportObtain(storeName = "7701", size = null, barcode = "BAG7")
        // The request is only awaited here, because it follows the drawing of the cargoes that was
        // already asserted.
        app.idleUntil { app.asked.any { it.first == lookup } }
        // The lookup must also be the latest ReportObtain, not only one of them, so no list reload
        // went out after it.
        assertEquals(lookup, app.asked.last { it.first is FivePostRequest.ReportObtain }.first)
    }

    @Test
    fun `a bag scanned while the point info fails to reload is checked against the stored point's dynamic capacity`() {
        // Overrides the init point info with dynamicCapacityEnabled true for the first visit only.
        app.answer(FivePostRequest.PointInfo::class.java, """{"id":"PT-1","locationId":"L-1","pointEnabled":true,"bufferEnabled":true,"storeId":"7701",
            "createBagIncidentEnabled":true,"createObtainIncidentEnabled":true,"createReturnIncidentEnabled":true,
            "dynamicCapacityEnabled":true,"c2cReturnBarcodeVerificationEnabled":false}""")
        // An empty report keeps the list blank, since only the point info matters here.
        app.answer(FivePostRequest.ReportObtain::class.java, """{"content":[]}""")
        // The count 0 matches the empty report.
        val first = open<Child.ObtainBags>(FivePostMenuSection.ObtainBags(0)).component
        // Waits for a PointInfo request and the end of loading, so the enabled flag has been read
        // before leaving.
        app.idleUntil { app.asked.any { it.first is FivePostRequest.PointInfo } && !first.state.value.isLoading }
        // Leaves through back so the second visit opens a new ObtainBags from the menu.
        first.postIntent(UnaMigrationObtainBagsComponent.Intent.BackClicked)
        app.idleUntil { app.active is Child.Menu }

        // From here on every PointInfo request gets a 500 with an empty body.
        app.answer(FivePostRequest.PointInfo::class.java, "", HttpStatusCode.InternalServerError)
        // The permission check neither redirects nor asks for a status check, so the scan goes on
        // to the capacity check.
        app.answer(FivePostRequest.CheckPermission::class.java, """{"message":null,"needRedirect":false,"needCheckStatus":false}""")
        // ObtainCheck's message is the one the dynamic-capacity dialog must carry.
        app.answer(FivePostRequest.ObtainCheck::class.java, """{"canBePlaced":true,"message":"Место есть"}""")
        // Counts PointInfo requests so far, so the next wait can tell that the reload was
        // attempted.
        val asked = app.asked.count { it.first is FivePostRequest.PointInfo }
        // A new ObtainBags instance; the first one was popped by the back intent.
        val bags = open<Child.ObtainBags>(FivePostMenuSection.ObtainBags(0)).component
        // Waits for a PointInfo request beyond the recorded count, and thus for the failed reload,
        // before scanning.
        app.idleUntil { app.asked.count { it.first is FivePostRequest.PointInfo } > asked && !bags.state.value.isLoading }
        // BAG9 is not in the report; the check runs on the scanned barcode alone.
        bags.postIntent(UnaMigrationObtainBagsComponent.Intent.BarcodeScanned("BAG9"))
        // Only the first visit saw dynamicCapacityEnabled true, and the init answer has it false.
        // This dialog shows that the flag from the first visit still applied after the failed
        // reload.
        app.idleUntil { bags.state.value.dialog is UnaMigrationFivePostDialog.ConfirmObtainDynamicCapacity }
        // The dialog pairs the scanned barcode with ObtainCheck's message.
        assertEquals(UnaMigrationFivePostDialog.ConfirmObtainDynamicCapacity("BAG9", "Место есть"), bags.state.value.dialog)
    }

    @Test
    fun `cargoes to obtain are listed and a scanned cargo is obtained without a shelf`() {
        // ObtainList is a bare JSON array, unlike the report and bag lists, which are wrapped in
        // content.
        app.answer(FivePostRequest.ObtainList::class.java, """[{"partnerBarcode":"P-9","clientOrderId":"C-9","omniBarcode":"OM-9",
            "partnerName":"Shop","incidentId":null,"localizedPointType":"Постамат"}]""")
        // No redirect is needed, so the scan goes straight to obtaining.
        app.answer(FivePostRequest.CheckPermission::class.java, """{"message":null,"needRedirect":false,"needCheckStatus":false}""")
        // An empty shelf list is what lets the cargo be obtained without a shelf choice. Compare
        // the bag-details test, where two shelves lead to ChooseSelf.
        app.answer(FivePostRequest.ShelfList::class.java, "[]")
        // The OMS's message ends up in the SimpleMessage dialog.
        app.answer(FivePostRequest.Obtain::class.java, """{"message":"Отправление принято"}""")
        // Count 6 is only what the menu would pass; the list comes from ObtainList.
        val cargoes = open<Child.ObtainCargoes>(FivePostMenuSection.ObtainCargoes(6)).component
        // Waits for the list so the scan below matches a listed cargo.
        app.idleUntil { cargoes.state.value.cargoes.isNotEmpty() }
        assertEquals(listOf("P-9"), cargoes.state.value.cargoes.map { it.partnerBarcode })

        // The screen takes the barcode as an intent; the scanner is not involved.
        cargoes.postIntent(UnaMigrationObtainCargoesComponent.Intent.BarcodeScanned("P-9"))
        // Any dialog ends the wait, and the next line checks that it is the success message.
        app.idleUntil { cargoes.state.value.dialog != null }
        // dynamicMessage carries the server's text as it is.
        assertEquals(UnaMigrationFivePostDialog.SimpleMessage(dynamicMessage = "Отправление принято"), cargoes.state.value.dialog)
        val obtain = app.asked.last { it.first == FivePostRequest.Obtain }
        // The body has no shelfNo, unlike the shelf-choice test, whose Obtain body adds shelfNo
        // A2.
        assertEquals(Json.parseToJsonElement("""{"barcode":"P-9","storeId":"7701"}"""), Json.parseToJsonElement(obtain.second))
    }

    @Test
    fun `a shipment is found by the customer's code and shown once verified`() {
        // The shipment has one barcode, P1, and clientVerification null. The test expects the
        // shipment to be treated as verified without any further step.
        app.answer(FivePostRequest.ShipmentInfo::class.java, """{"announcementId":"ANN-1","barcodes":["P1"],"clientOrderId":"ORD-1","partnerName":"Shop",
            "message":null,"clientName":"Иванов Иван","clientPhone":"+79990001122","sessionId":"S-1",
            "shelfInfo":[{"barcode":"P1","shelfNum":"A1","clientOrderId":"ORD-1","partnerName":"Shop"}],
            "clientVerification":null,"isMulticode":false}""")
        // Shipment(null) opens the screen with the scanner on top at once, which is why open looks
        // through the whole stack.
        val shipment = open<Child.Shipment>(FivePostMenuSection.Shipment(null)).component
        // The customer's code arrives as a QR code through the scanner helper.
        scan("123456", UiBarcodeFormat.QR_CODE)
        // Waits for the shipment, which is filled from the ShipmentInfo answer.
        app.idleUntil { shipment.state.value.shipment != null }
        val shown = shipment.state.value
        // Client name and order id come from the answer as they are.
        assertEquals("Иванов Иван" to "ORD-1", shown.shipment!!.clientName to shown.shipment!!.clientOrderId)
        // With clientVerification null in the answer, the status must still be Verified.
        assertEquals(UnaMigrationShipmentComponent.State.VerificationStatus.Verified, shown.verificationStatus)
        // storeNumber shows the point's storeId 7701 from the init point info, not the store's own
        // number.
        assertEquals("7701", shown.storeNumber)
        // The request pairs storeId 7701 with the scanned code 123456.
        assertEquals(FivePostRequest.ShipmentInfo("7701", "123456"), app.asked.last { it.first is FivePostRequest.ShipmentInfo }.first)
    }

    @Test
    fun `a customer's code scan cancelled before any shipment is found leaves the shipment for the menu`() {
        // The shipment starts with a scan; the returned component is not needed.
        open<Child.Shipment>(FivePostMenuSection.Shipment(null))
        // Waits for the scanner that the shipment opens over itself.
        app.idleUntil { app.active is Child.Scanner }
        (app.active as Child.Scanner).component.postIntent(ScannerComponent.Intent.BackClick)
        // Backing out of that first scan pops the shipment too, so the menu is on top again.
        app.idleUntil { app.active is Child.Menu }
    }

    @Test
    fun `a scanned parcel's status is looked up and shown`() {
        // A placed parcel on shelf A3. isShelfUpdatingPossible is false here, unlike placedStatus,
        // which the shelf-change test uses.
        app.answer(FivePostRequest.CheckStatus::class.java, """{"id":"CG-1","barcode":"P-5","clientOrderId":"ORD-5","contractorName":"Shop",
            "expireDate":null,"status":"PLACED","localizedStatus":"Размещено","message":"Посылка на полке","isRedirectionPossible":false,
            "isReceivingPossible":false,"canPutInPostamat":false,"isMultiParcel":false,"shelfNo":"A3","scanId":"S-5","expireName":null,
            "additionalName":null,"additionalDate":null,"localizedPointType":"Постамат","withdrawnDate":null,"shippedFromStoreDate":null,
            "needPrintBarcode":false,"orderType":"PICK_UP","isShelfUpdatingPossible":false}""")
        // The delivery info asks for no confirmation, so nothing interrupts showing the status.
        app.answer(FivePostRequest.DeliveryInfo::class.java, """{"message":null,"needConfirm":false}""")
        // Status is a plain section value with no count.
        val status = open<Child.Status>(FivePostMenuSection.Status).component
        // Scanned with the default EAN_13 format.
        scan("P-5")
        // Waits until the looked-up status is in state.
        app.idleUntil { status.state.value.status != null }
        val shown = status.state.value.status!!
        // Barcode, localized status and shelf are read from the CheckStatus answer.
        assertEquals(listOf("P-5", "Размещено", "A3"), listOf(shown.barcode, shown.localizedStatus, shown.shelfNo))
        // The raw body of the last CheckStatus request.
        val asked = app.asked.last { it.first == FivePostRequest.CheckStatus }.second
        // Checks substrings only, so the body may carry other fields. The body is also the failure
        // message, to show what was sent.
        assertTrue(asked, asked.contains("\"barcode\":\"P-5\"") && asked.contains("\"storeId\":\"7701\""))
    }

    @Test
    fun `parcels to return to the distribution centre are listed with the opened bag`() {
        // One parcel to return, with redIndication true and shelf B1.
        app.answer(FivePostRequest.ReturnList::class.java, """[{"clientOrderId":"C-3","omniBarcode":"OM-3","partnerBarcode":"P-3","redIndication":true,
            "withdrawBefore":"2026-02-01","incidentId":null,"partnerName":"Shop","pointType":"POSTAMAT","localizedPointType":"Постамат","shelfNo":"B1"}]""")
        // One opened return bag, RB-1. The screen must show it alongside the parcels.
        app.answer(FivePostRequest.OpenedBags::class.java, """{"content":[{"barcodesWithEntryMode":[],"carNumber":null,"cargoCount":0,
            "createdDate":"2026-01-20","id":"RB-1","bagBarcode":"RBAG-1","bagPointType":"POSTAMAT","localizedStatus":"Открыт","redIndication":false,
            "serialNo":"1","shipTo":null,"status":"OPEN","tag":null,"taggingDate":null,"tobaccoId":null,"warehouseName":"РЦ","destinationName":"РЦ Север",
            "needAct":false,"needCarNumber":false}]}""")
        // The arguments 1 and false are passed as the menu section carries them.
        val prepare = open<Child.ReturnToDistributionCenterPrepare>(FivePostMenuSection.ReturnToDistributionCenterPrepare(1, false)).component
        // The parcels and the opened bag can arrive separately, so the wait needs both.
        app.idleUntil { prepare.state.value.parcelsToReturn.isNotEmpty() && prepare.state.value.openedBag != null }
        // A parcel's barcode is its partnerBarcode, P-3.
        assertEquals(listOf("P-3"), prepare.state.value.parcelsToReturn.map { it.barcode })
        // The point info from init has createReturnIncidentEnabled true, and the screen allows
        // incidents.
        assertTrue(prepare.state.value.canCreateIncident)
    }

    /** A return bag as the OMS describes it, with [parcels] partner barcodes in it. */
    private fun returnBag(id: String, status: String, tag: String?, vararg parcels: String) = """{"barcodesWithEntryMode":[${
        parcels.joinToString(",") { """{"clientOrderId":"C-$it","createdDate":"2026-01-21","entryMode":"SCANNER","omniBarcode":"OM-$it","partnerBarcode":"$it"}""" }
    }],"carNumber":null,"cargoCount":${parcels.size},"createdDate":"2026-01-20","id":"$id","bagBarcode":"BAG-$id","bagPointType":"POSTAMAT",
        "localizedStatus":"$status","redIndication":false,"serialNo":"1","shipTo":null,"status":"$status","tag":${
        tag?.let { """{"broken":false,"createdDate":"2026-01-22","id":"T-$id","tagValue":"$it"}""" } ?: "null"
    },"taggingDate":null,"tobaccoId":null,"warehouseName":"РЦ","destinationName":"РЦ Север","needAct":false,"needCarNumber":false}"""

    /**
     * Uses returnBag for a sealed bag. The same JSON answers the list and the bag's own info, so
     * both views describe one bag.
     */
    @Test
    fun `sealed bags for the distribution centre are listed and a bag opens on its details`() {
        // returnBag("RB-7", …, "SEAL-7", "P-1", "P-2") gives id RB-7, bagBarcode BAG-RB-7, a tag
        // with tagValue SEAL-7 and cargoCount 2.
        app.answer(FivePostRequest.ReturnBags::class.java, """{"content":[${returnBag("RB-7", "CLOSED_WITH_TAG", "SEAL-7", "P-1", "P-2")}]}""")
        // BagInfo gets the identical bag, so the details match the list.
        app.answer(FivePostRequest.BagInfo::class.java, returnBag("RB-7", "CLOSED_WITH_TAG", "SEAL-7", "P-1", "P-2"))
        // Opens the return list with the same arguments as the prepare screen.
        val returns = open<Child.ReturnToDistributionCenterReturn>(FivePostMenuSection.ReturnToDistributionCenterReturn(1, false)).component
        // Waits for the list and the end of loading.
        app.idleUntil { returns.state.value.bags.isNotEmpty() && !returns.state.value.isLoading }
        // Shows id RB-7, seal SEAL-7 and parcel count 2, the size of the parcels passed to
        // returnBag.
        assertEquals(listOf(Triple("RB-7", "SEAL-7", 2)), returns.state.value.bags.map { Triple(it.id, it.sealTagValue, it.parcelsCount) })

        // The bag is pressed by its id, not by its barcode.
        returns.postIntent(UnaMigrationReturnToDistributionCenterReturnComponent.Intent.BagPressed("RB-7"))
        app.idleUntil { app.active is Child.ReturnToDistributionCenterBagDetails }
        val details = (app.active as Child.ReturnToDistributionCenterBagDetails).component
        // The details fill in after BagInfo is answered.
        app.idleUntil { details.state.value.bag != null }
        val bag = details.state.value.bag!!
        // The barcode is BAG-RB-7 from returnBag's "BAG-$id" pattern, and the seal is the tag
        // value.
        assertEquals(listOf("BAG-RB-7", "SEAL-7"), listOf(bag.barcode, bag.sealTagValue))
        // A bag with status CLOSED_WITH_TAG must not accept more parcels.
        assertEquals(false, bag.canAddParcel)
        // Waits for the request itself before checking which bag it named.
        app.idleUntil { app.asked.any { it.first is FivePostRequest.BagInfo } }
        // BagInfo is keyed by the bag's id RB-7.
        assertEquals(FivePostRequest.BagInfo("RB-7"), app.asked.last { it.first is FivePostRequest.BagInfo }.first)
    }

    @Test
    fun `a parcel scanned into the opened bag is added, and the bag's parcels list it`() {
        // No parcels are waiting, so the opened bag is the only content.
        app.answer(FivePostRequest.ReturnList::class.java, "[]")
        // An open bag RB-1 that holds P-1 and has no tag.
        app.answer(FivePostRequest.OpenedBags::class.java, """{"content":[${returnBag("RB-1", "OPEN", null, "P-1")}]}""")
        // BagInfo first answers with one parcel; the answer changes before the scan.
        app.answer(FivePostRequest.BagInfo::class.java, returnBag("RB-1", "OPEN", null, "P-1"))
        // The delivery info asks for no confirmation, so the scanned parcel goes straight to being
        // added.
        app.answer(FivePostRequest.DeliveryInfo::class.java, """{"message":null,"needConfirm":false}""")
        // The add is accepted without rejection or message.
        app.answer(FivePostRequest.BagAddParcel::class.java, """{"isRejection":false,"message":null}""")
        // The prepare screen is the way into the opened bag.
        val prepare = open<Child.ReturnToDistributionCenterPrepare>(FivePostMenuSection.ReturnToDistributionCenterPrepare(1, false)).component
        // Waits for the opened bag before pressing it.
        app.idleUntil { prepare.state.value.openedBag != null }
        // Pressing RB-1 pushes its details.
        prepare.postIntent(UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.BagPressed("RB-1"))
        app.idleUntil { app.active is Child.ReturnToDistributionCenterBagDetails }
        val details = (app.active as Child.ReturnToDistributionCenterBagDetails).component
        // canAddParcel must be true for an OPEN bag, and loading must have stopped so the scan is
        // not lost.
        app.idleUntil { details.state.value.bag?.canAddParcel == true && !details.state.value.isLoading }

        // Swapped in before the scan, so the reload after the add gets a bag with two parcels, P-1
        // and P-4. The count 2 awaited below can only come from this answer.
        app.answer(FivePostRequest.BagInfo::class.java, returnBag("RB-1", "OPEN", null, "P-1", "P-4"))
        // A scanner read, not a manual entry.
        details.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.BarcodeScanned("P-4", isEnteredManually = false))
        // Two parcels means the bag was reloaded after the add.
        app.idleUntil { details.state.value.bag?.parcelsCount == 2 }
        // The cast requires the recorded request to be a BagAddParcel value with barcode and
        // storeId fields.
        val add = app.asked.last { it.first is FivePostRequest.BagAddParcel }.first as FivePostRequest.BagAddParcel
        // The scanned P-4 is sent together with the point's storeId 7701.
        assertEquals(listOf("P-4", "7701"), listOf(add.barcode, add.storeId))

        // Opens the bag's parcel list from the details.
        details.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.ParcelsClicked)
        // The parcel list is pushed on top of the details.
        app.idleUntil { app.active is Child.ReturnToDistributionCenterBagDetailsParcels }
        val parcels = (app.active as Child.ReturnToDistributionCenterBagDetailsParcels).component
        // The list loads its own copy of the bag.
        app.idleUntil { parcels.state.value.bag != null }
        // Each parcel's omniBarcode follows returnBag's "OM-$it" pattern, so P-4 gives OM-P-4.
        assertEquals(listOf("P-1" to "OM-P-1", "P-4" to "OM-P-4"), parcels.state.value.bag!!.parcels.map { it.barcode to it.omniBarcode })
    }

    @Test
    fun `an active inventory lists its unscanned parcels and a scan is sent for that inventory`() {
        // Inventory INV-1 is in progress with 2 unscanned cargoes.
        app.answer(FivePostRequest.InventoryActive::class.java, """{"id":"INV-1","address":"ул. Примерная, 1","allCargoes":3,"factCargoes":1,
            "initiator":null,"inventoryClosedAt":null,"inventoryExpireAt":null,"inventorySerialNo":12,"inventoryStartedAt":"2026-01-01",
            "inventoryStatus":"IN_PROGRESS","inventoryType":"LOCAL","lostCargoes":0,"pickedUpCargoes":0,"resortCargoes":0,"storeId":"7701",
            "tobaccoId":null,"unscannedCargoCount":2}""")
        // The first row gives its id as cargoId and the second as storeCargoId. Both must end up
        // as the parcel's id.
        app.answer(FivePostRequest.InventoryParcelsUnscanned::class.java, """[{"cargoId":"U-1","clientOrderId":"C-1","omniBarcode":"OM-1",
            "partnerBarcode":"P-1","partnerName":"Shop"},{"storeCargoId":"U-2","clientOrderId":"C-2","omniBarcode":"OM-2","partnerBarcode":"P-2","partnerName":"Shop"}]""")
        // CheckStatus gives only a scanId. The inventory scan is sent with that id, not with the
        // barcode.
        app.answer(FivePostRequest.CheckStatus::class.java, """{"scanId":"SCAN-1"}""")
        // The scan result arrives with status 202 Accepted and a message.
        app.answer(FivePostRequest.InventoryScanParcel::class.java, """{"message":"Посылка уже отсканирована"}""", HttpStatusCode.Accepted)
        // Inventory(null) opens on whatever inventory the OMS reports as active.
        val inventory = open<Child.Inventory>(FivePostMenuSection.Inventory(null)).component
        // Waits for both unscanned rows.
        app.idleUntil { inventory.state.value.unscannedParcels.size == 2 }
        // The active inventory's id comes from the InventoryActive answer.
        assertEquals("INV-1", inventory.state.value.activeInventory?.id)
        // U-1 comes from cargoId and U-2 from storeCargoId.
        assertEquals(listOf("U-1", "U-2"), inventory.state.value.unscannedParcels.map { it.id })

        // Scans P-1, one of the unscanned parcels.
        inventory.postIntent(UnaMigrationInventoryComponent.Intent.BarcodeScanned("P-1"))
        // The 202 answer's message is shown as a SimpleMessage.
        app.idleUntil { inventory.state.value.dialog is InventoryDialog.SimpleMessage }
        // dynamicMessage is the OMS's text as it is.
        assertEquals("Посылка уже отсканирована", (inventory.state.value.dialog as InventoryDialog.SimpleMessage).dynamicMessage)
        // The scan is sent for INV-1 with SCAN-1, the scanId from CheckStatus, which links the two
        // requests.
        assertEquals(FivePostRequest.InventoryScanParcel("INV-1", "SCAN-1"), app.asked.last { it.first is FivePostRequest.InventoryScanParcel }.first)
    }

    @Test
    fun `a box id entered by hand asks for its reason once, and the next ones are sent with it`() {
        // activeInventory is declared lower down, but it is a property set when the instance is
        // built, so it is ready before any test body runs.
        app.answer(FivePostRequest.InventoryActive::class.java, activeInventory)
        app.answer(FivePostRequest.InventoryParcelsUnscanned::class.java, "[]")
        // There is a single reason, so single() below is well defined.
        app.answer(FivePostRequest.InventoryManualReason::class.java, """[{"manualReason":"DAMAGED","localizedManualReason":"Повреждён штрихкод"}]""")
        // Setting the reason returns an empty body.
        app.answer(FivePostRequest.InventorySetManualReason::class.java, "")
        // Both boxes resolve to scanId SCAN-7, so the count below can match both scans with one
        // value.
        app.answer(FivePostRequest.CheckStatus::class.java, """{"scanId":"SCAN-7"}""")
        // Every box scan gets this 202 answer.
        app.answer(FivePostRequest.InventoryScanParcel::class.java, """{"message":"Посылка отсканирована"}""", HttpStatusCode.Accepted)
        // The same Inventory(null) entry as the other inventory tests.
        val inventory = open<Child.Inventory>(FivePostMenuSection.Inventory(null)).component
        // Waits for the inventory to load before any box intents are posted.
        app.idleUntil { inventory.state.value.activeInventory != null && !inventory.state.value.isLoading }

        // The box dialog is asked for first.
        inventory.postIntent(UnaMigrationInventoryComponent.Intent.ShowBoxDialog)
        // The box id input is shown.
        app.idleUntil { inventory.state.value.dialog == InventoryDialog.BoxIdInput }
        // BOX-1 is the first manual entry in this inventory.
        inventory.postIntent(UnaMigrationInventoryComponent.Intent.ProceedBoxDialog("BOX-1"))
        // No reason is known yet, so the screen switches to choosing one.
        app.idleUntil { inventory.state.value.mode is UnaMigrationInventoryComponent.State.Mode.EnterManual }
        // Entering manual mode clears the box dialog.
        assertEquals(null, inventory.state.value.dialog)
        // The only offered reason, DAMAGED.
        val reason = (inventory.state.value.mode as UnaMigrationInventoryComponent.State.Mode.EnterManual).manualReasons.single()
        // The reason is selected first and then set with the box; the test keeps that order.
        inventory.postIntent(UnaMigrationInventoryComponent.Intent.ManualReasonSelected(reason))
        inventory.postIntent(UnaMigrationInventoryComponent.Intent.ManualReasonSet("BOX-1", reason))
        // The box's scan result is shown as a message.
        app.idleUntil { inventory.state.value.dialog is InventoryDialog.SimpleMessage }
        // Marks the message as shown before the next box is entered.
        inventory.onDialogShown()

        // The second box goes without waiting for BoxIdInput. Both intents are posted back to
        // back.
        inventory.postIntent(UnaMigrationInventoryComponent.Intent.ShowBoxDialog)
        inventory.postIntent(UnaMigrationInventoryComponent.Intent.ProceedBoxDialog("BOX-2"))
        // This time no reason is asked for, and the wait ends on the scan's message.
        app.idleUntil { inventory.state.value.dialog is InventoryDialog.SimpleMessage }
        // The mode stays View, which shows the remembered reason was used.
        assertEquals(UnaMigrationInventoryComponent.State.Mode.View, inventory.state.value.mode)
        // Each SetManualReason body, parsed in order.
        val reasons = app.asked.filter { it.first == FivePostRequest.InventorySetManualReason }.map { Json.parseToJsonElement(it.second) }
        // One body for each box, in entry order.
        assertEquals(listOf("BOX-1", "BOX-2"), reasons.map { it.jsonObject["barcode"]!!.jsonPrimitive.content })
        // BOX-2 was sent with the reason chosen for BOX-1.
        assertEquals(listOf("DAMAGED", "DAMAGED"), reasons.map { it.jsonObject["manualReason"]!!.jsonPrimitive.content })
        // Both boxes were scanned into INV-2 with SCAN-7.
        assertEquals(2, app.asked.count { it.first == FivePostRequest.InventoryScanParcel("INV-2", "SCAN-7") })
    }

    /**
     * Inventory INV-2 is in progress with one unscanned cargo. It is shared by the start, cancel,
     * finish and manual-reason tests.
     */
    private val activeInventory = """{"id":"INV-2","address":"ул. Примерная, 1","allCargoes":1,"factCargoes":0,"initiator":null,
        "inventoryClosedAt":null,"inventoryExpireAt":null,"inventorySerialNo":13,"inventoryStartedAt":"2026-01-02","inventoryStatus":"IN_PROGRESS",
        "inventoryType":"LOCAL","lostCargoes":0,"pickedUpCargoes":0,"resortCargoes":0,"storeId":"7701","tobaccoId":null,"unscannedCargoCount":1}"""

    /**
     * There is no running inventory, because the init answer for InventoryActive is still a 204.
     */
    @Test
    fun `with no inventory running the screen offers to start one, and a basket inventory starts only with shelves to go through`() {
        // The answer that a started inventory would get. The first attempt must not reach it.
        app.answer(FivePostRequest.InventoryNew::class.java, activeInventory)
        // The new inventory has nothing left unscanned.
        app.answer(FivePostRequest.InventoryParcelsUnscanned::class.java, "[]")
        // No shelves at first, which must block a basket inventory.
        app.answer(FivePostRequest.ShelfList::class.java, "[]")
        // The screen opens on the empty state.
        val inventory = open<Child.Inventory>(FivePostMenuSection.Inventory(null)).component
        // With no active inventory, the screen offers a start type.
        app.idleUntil { inventory.state.value.dialog is InventoryDialog.ChooseStartType }

        // Marks the start-type dialog as shown before the choice is posted.
        inventory.onDialogShown()
        // The first basket attempt, made while the shelf list is still empty.
        inventory.postIntent(UnaMigrationInventoryComponent.Intent.ConfirmBasketInventory)
        // Refused with a message instead of a request.
        app.idleUntil { inventory.state.value.dialog is InventoryDialog.SimpleMessage }
        // Only the start of the message is checked, since the message may go on after that.
        assertTrue((inventory.state.value.dialog as InventoryDialog.SimpleMessage).dynamicMessage!!.startsWith("Невозможно начать базовую инвентаризацию"))
        // No InventoryNew request was sent for the refused attempt.
        assertTrue(app.asked.none { it.first == FivePostRequest.InventoryNew })

        // One shelf now exists, so a second attempt may start.
        app.answer(FivePostRequest.ShelfList::class.java, """[{"id":"S-1","tobaccoId":"T-1","shelfNo":"1"}]""")
        // Swapped in before the retry, so the inventory reloaded after the start is INV-2.
        app.answer(FivePostRequest.InventoryActive::class.java, activeInventory)
        // The retry with shelves present.
        inventory.postIntent(UnaMigrationInventoryComponent.Intent.ConfirmBasketInventory)
        // Waits for INV-2 to appear as the active inventory.
        app.idleUntil { inventory.state.value.activeInventory?.id == "INV-2" }
        val start = app.asked.last { it.first == FivePostRequest.InventoryNew }.second
        // The start is sent as type LOCAL with initiator null for storeId 7701.
        assertEquals(Json.parseToJsonElement("""{"storeId":"7701","initiator":null,"type":"LOCAL"}"""), Json.parseToJsonElement(start))
    }

    /**
     * Cancels INV-2 through two confirmation dialogs.
     */
    @Test
    fun `an inventory is cancelled only once the user confirms twice, and the start is not offered again`() {
        app.answer(FivePostRequest.InventoryActive::class.java, activeInventory)
        app.answer(FivePostRequest.InventoryParcelsUnscanned::class.java, "[]")
        // The cancel request returns an empty body.
        app.answer(FivePostRequest.InventoryCancel::class.java, "")
        // Opens on the active INV-2.
        val inventory = open<Child.Inventory>(FivePostMenuSection.Inventory(null)).component
        // Waits for loading to end before asking to cancel.
        app.idleUntil { inventory.state.value.activeInventory != null && !inventory.state.value.isLoading }

        // The first step only shows a dialog.
        inventory.postIntent(UnaMigrationInventoryComponent.Intent.CancelInventory)
        // The first confirmation is CancelInventory.
        app.idleUntil { inventory.state.value.dialog == InventoryDialog.Confirm.CancelInventory }
        // Confirming it leads to a second dialog, not to a request.
        inventory.postIntent(UnaMigrationInventoryComponent.Intent.ConfirmDialog)
        // The second confirmation is CancelTemporaryInventory.
        app.idleUntil { inventory.state.value.dialog == InventoryDialog.Confirm.CancelTemporaryInventory }
        // Nothing has been sent after one confirmation.
        assertTrue(app.asked.none { it.first is FivePostRequest.InventoryCancel })

        // Swapped before the final confirmation, so the reload after the cancel finds no inventory
        // running.
        app.answer(FivePostRequest.InventoryActive::class.java, "", HttpStatusCode.NoContent)
        // The second confirmation sends the cancel.
        inventory.postIntent(UnaMigrationInventoryComponent.Intent.ProceedConfirmDialog)
        // Cancel success is shown.
        app.idleUntil { inventory.state.value.dialog is InventoryDialog.CancelSuccess }
        // The cancel names INV-2.
        assertEquals(FivePostRequest.InventoryCancel("INV-2"), app.asked.last { it.first is FivePostRequest.InventoryCancel }.first)
        // Waits until the reload has cleared the inventory.
        app.idleUntil { inventory.state.value.activeInventory == null && !inventory.state.value.isLoading }
        // After the reload, CancelSuccess is still the dialog; ChooseStartType has not replaced
        // it.
        assertTrue(inventory.state.value.dialog is InventoryDialog.CancelSuccess)
    }

    @Test
    fun `an opened bag is sealed with the entered number, and the section goes back to preparing the return`() {
        // No parcels are waiting to return.
        app.answer(FivePostRequest.ReturnList::class.java, "[]")
        // An open bag RB-1 with one parcel.
        app.answer(FivePostRequest.OpenedBags::class.java, """{"content":[${returnBag("RB-1", "OPEN", null, "P-1")}]}""")
        // Its details load the same bag.
        app.answer(FivePostRequest.BagInfo::class.java, returnBag("RB-1", "OPEN", null, "P-1"))
        // Closing the bag returns an empty body.
        app.answer(FivePostRequest.BagClose::class.java, "")
        // Kept, so that a new prepare instance can be told apart from this one later.
        val prepare = open<Child.ReturnToDistributionCenterPrepare>(FivePostMenuSection.ReturnToDistributionCenterPrepare(1, false)).component
        // Waits for the opened bag before pressing it.
        app.idleUntil { prepare.state.value.openedBag != null }
        // Pushes RB-1's details.
        prepare.postIntent(UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.BagPressed("RB-1"))
        app.idleUntil { app.active is Child.ReturnToDistributionCenterBagDetails }
        val details = (app.active as Child.ReturnToDistributionCenterBagDetails).component
        // Waits for the bag and for loading to end.
        app.idleUntil { details.state.value.bag != null && !details.state.value.isLoading }

        // Starts sealing.
        details.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.SealClicked)
        // The details switch to entering the seal number.
        app.idleUntil { details.state.value.mode == UnaMigrationReturnToDistributionCenterBagDetailsComponent.Mode.EnterSealNumber }
        // SEAL-9 is the number the bag is closed with.
        details.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.SealNumberEntered("SEAL-9"))
        // Waits for an active prepare screen that is not the kept instance. An equality check by
        // reference is used because the old instance may still exist.
        app.idleUntil { (app.active as? Child.ReturnToDistributionCenterPrepare)?.component.let { it != null && it !== prepare } }
        // BagClose pairs the bag id RB-1 with SEAL-9.
        assertEquals(FivePostRequest.BagClose("RB-1", "SEAL-9"), app.asked.last { it.first is FivePostRequest.BagClose }.first)
        // The stack holds exactly the menu and one prepare screen; the details and the old prepare
        // screen are gone.
        assertEquals(listOf(Child.Menu::class, Child.ReturnToDistributionCenterPrepare::class), app.root.stack.value.items.map { it.instance::class })
    }

    @Test
    fun `a bag that did not come is marked lost only once the user confirms it`() {
        // One bag, BAG3, is expected.
        app.answer(FivePostRequest.BagWaitingReceipt::class.java, """{"content":[{"bagBarcode":"BAG3","maskedBagBarcode":"**G3","localizedBagPointType":"ПВЗ",
            "cargoesCount":2,"incidentNumber":null,"senderLocationId":null,"storePlannedArrivalDateTime":null,"warehouseName":null,"tagValue":null}]}""")
        // The check's message becomes the question the user must confirm.
        app.answer(FivePostRequest.BagLostCheck::class.java, """{"message":"Отметить мешок BAG3 как ненайденный?"}""")
        // The lost mark's message becomes the success text.
        app.answer(FivePostRequest.BagLost::class.java, """{"message":"Мешок BAG3 отмечен как ненайденный"}""")
        // Count 1 matches the single bag.
        val receive = open<Child.ReceiveBags>(FivePostMenuSection.ReceiveBags(1)).component
        // Waits for the list.
        app.idleUntil { receive.state.value.bags.isNotEmpty() }

        // NotFoundClicked gets the list item itself.
        receive.postIntent(UnaMigrationReceiveBagsComponent.Intent.NotFoundClicked(receive.state.value.bags.single()))
        // The question is shown in the dialog slot.
        app.idleUntil { receive.dialogSlot.value.child != null }
        // The question is a DialogConfig.Empty.
        val ask = receive.dialogSlot.value.child!!.configuration as DialogConfig.Empty
        // The check's message is shown as it is.
        assertEquals("Отметить мешок BAG3 как ненайденный?", ask.description)
        // Asking has not marked anything.
        assertTrue(app.asked.none { it.first is FivePostRequest.BagLost })

        // Clicks the dialog's only non-primary button; single() fails if there is more than one.
        ask.buttons.single { !it.isPrimary }.onClick()
        // Waits for the result to replace the question.
        app.idleUntil { receive.dialogSlot.value.child?.configuration is DialogConfig.Success }
        // The success dialog carries the lost mark's message.
        assertEquals("Мешок BAG3 отмечен как ненайденный", (receive.dialogSlot.value.child!!.configuration as DialogConfig.Success).description)
        // BagLost names BAG3.
        assertEquals(FivePostRequest.BagLost("BAG3"), app.asked.last { it.first is FivePostRequest.BagLost }.first)
    }

    @Test
    fun `a cargo scanned in a bag's details is obtained onto the shelf the user picks`() {
        // BAG7 with one cargo, P-1, waiting for receipt.
        app.answer(FivePostRequest.ReportObtain::class.java, """{"content":[{"bagBarcode":"BAG7","bagPointType":"POSTAMAT","canBePlaced":true,
            "cargoesCount":1,"rank":1,"serialNo":"001","localizedBagPointType":"Постамат","details":[{"clientOrderId":"C-1","createDate":"2026-01-10",
            "orderId":"O-1","partnerName":"Shop","cargoes":[{"cargoId":"c1","incidentNo":null,"omniBarcode":"OM-1","partnerBarcode":"P-1",
            "planReceiptDate":null,"status":"WAITING_RECEIPT"}]}]}]}""")
        // The permission check neither redirects nor asks for a status check, so the scan moves on
        // to choosing a shelf.
        app.answer(FivePostRequest.CheckPermission::class.java, """{"message":null,"needRedirect":false,"needCheckStatus":false}""")
        // Two shelves, so a choice is needed.
        app.answer(FivePostRequest.ShelfList::class.java, """[{"id":"S-1","tobaccoId":"T-1","shelfNo":"A1"},{"id":"S-2","tobaccoId":"T-2","shelfNo":"A2"}]""")
        // The text of the final message.
        app.answer(FivePostRequest.Obtain::class.java, """{"message":"Посылка размещена на полке A2"}""")
        // Count 1 matches the single bag.
        val bags = open<Child.ObtainBags>(FivePostMenuSection.ObtainBags(1)).component
        app.idleUntil { bags.state.value.bags.isNotEmpty() }
        // Opens BAG7's details with the list's item.
        bags.postIntent(UnaMigrationObtainBagsComponent.Intent.BagItemPressed(bags.state.value.bags.single()))
        app.idleUntil { app.active is Child.ObtainBagsBagDetails }
        val details = (app.active as Child.ObtainBagsBagDetails).component
        // Waits for the cargoes and for loading to end.
        app.idleUntil { details.state.value.cargoes.isNotEmpty() && !details.state.value.isLoading }

        // The details take the scanned barcode directly.
        details.postIntent(UnaMigrationObtainBagsBagDetailsComponent.Intent.BarcodeScanned("P-1"))
        // With shelves on offer, the screen asks for one. The mode's name is spelled ChooseSelf.
        app.idleUntil { details.state.value.mode is UnaMigrationObtainBagsBagDetailsComponent.State.Mode.ChooseSelf }
        val choose = details.state.value.mode as UnaMigrationObtainBagsBagDetailsComponent.State.Mode.ChooseSelf
        // Both shelves are offered, in the answer's order.
        assertEquals(listOf("A1", "A2"), choose.shelves.map { it.shelfNo })
        // Obtaining waits for the shelf choice.
        assertTrue(app.asked.none { it.first == FivePostRequest.Obtain })

        // Index 1 is shelf A2.
        details.postIntent(UnaMigrationObtainBagsBagDetailsComponent.Intent.ShelfSelected(choose.shelves[1]))
        // The obtain's message ends the wait.
        app.idleUntil { details.state.value.dialog != null }
        // The OMS's message as it is.
        assertEquals(UnaMigrationFivePostDialog.SimpleMessage(dynamicMessage = "Посылка размещена на полке A2"), details.state.value.dialog)
        val obtain = app.asked.last { it.first == FivePostRequest.Obtain }.second
        // The chosen shelf goes into the body as shelfNo A2.
        assertEquals(Json.parseToJsonElement("""{"barcode":"P-1","storeId":"7701","shelfNo":"A2"}"""), Json.parseToJsonElement(obtain))
    }

    @Test
    fun `a parcel to return that is not found gets an incident once the user confirms it`() {
        // One parcel, P-3, on shelf B1 with no incident.
        app.answer(FivePostRequest.ReturnList::class.java, """[{"clientOrderId":"C-3","omniBarcode":"OM-3","partnerBarcode":"P-3","redIndication":false,
            "withdrawBefore":null,"incidentId":null,"partnerName":"Shop","pointType":"POSTAMAT","localizedPointType":"Постамат","shelfNo":"B1"}]""")
        // No opened bag.
        app.answer(FivePostRequest.OpenedBags::class.java, """{"content":[]}""")
        // The check's message becomes the confirm effect.
        app.answer(FivePostRequest.CreateIncidentCheck::class.java, """{"message":"Создать инцидент по посылке P-3?"}""")
        // The incident's message becomes the server message effect.
        app.answer(FivePostRequest.CreateIncident::class.java, """{"message":"Инцидент создан"}""")
        // Opens the prepare screen.
        val prepare = open<Child.ReturnToDistributionCenterPrepare>(FivePostMenuSection.ReturnToDistributionCenterPrepare(1, false)).component
        // Waits for the parcel.
        app.idleUntil { prepare.state.value.parcelsToReturn.isNotEmpty() }
        // The single parcel is passed to both intents below.
        val parcel = prepare.state.value.parcelsToReturn.single()

        // The first step only asks.
        prepare.postIntent(UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.ParcelNotFoundClicked(parcel))
        // Effects come through a channel, not through state, so they are polled.
        var effect: UnaMigrationReturnToDistributionCenterPrepareComponent.Effect? = null
        // tryReceive does not wait. The ?: keeps an effect already taken, so a later empty poll
        // does not reset it while idleUntil keeps checking.
        app.idleUntil { effect = prepare.effect.tryReceive().getOrNull() ?: effect; effect != null }
        // The question is the check's message.
        assertEquals("Создать инцидент по посылке P-3?", (effect as UnaMigrationReturnToDistributionCenterPrepareComponent.Effect.ConfirmCreateIncident).message)
        // Nothing is created before the confirmation.
        assertTrue(app.asked.none { it.first == FivePostRequest.CreateIncident })

        // The confirmation sends the incident.
        prepare.postIntent(UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.ParcelNotFoundConfirmed(parcel))
        // Cleared so the earlier ConfirmCreateIncident cannot end the next wait.
        effect = null
        // Polls for the next effect in the same way.
        app.idleUntil { effect = prepare.effect.tryReceive().getOrNull() ?: effect; effect != null }
        // The incident's message comes back as a ServerMessage.
        assertEquals(UnaMigrationReturnToDistributionCenterPrepareComponent.Effect.ServerMessage("Инцидент создан"), effect)
        // The raw body of the last CreateIncident.
        val incident = app.asked.last { it.first == FivePostRequest.CreateIncident }.second
        // The incident carries P-3, storeId 7701 and problemType PACKAGE_MISSED_BUT_ON_BALANCE.
        assertEquals(listOf("P-3", "7701", "PACKAGE_MISSED_BUT_ON_BALANCE"), Json.parseToJsonElement(incident).jsonObject.let { body ->
            listOf("barcode", "storeId", "problemType").map { body[it]!!.jsonPrimitive.content }
        })
    }

    @Test
    fun `the parcel of a verified shipment is validated and confirmed when its barcode is scanned`() {
        // Shipment ANN-2 with parcel P2 and session S-2. The confirm body must carry both ids.
        app.answer(FivePostRequest.ShipmentInfo::class.java, """{"announcementId":"ANN-2","barcodes":["P2"],"clientOrderId":"ORD-2","partnerName":"Shop",
            "message":null,"clientName":"Петров Пётр","clientPhone":"+79990002233","sessionId":"S-2",
            "shelfInfo":[{"barcode":"P2","shelfNum":"A2","clientOrderId":"ORD-2","partnerName":"Shop"}],
            "clientVerification":null,"isMulticode":false}""")
        // The validation accepts P2.
        app.answer(FivePostRequest.Validate::class.java, """{"cargoes":[{"barcode":"P2","isValidated":true}],"message":null,"announcementId":"ANN-2"}""")
        // The confirmation returns an empty body.
        app.answer(FivePostRequest.ShipmentConfirm::class.java, "")
        // The screen starts with the scanner on top.
        val shipment = open<Child.Shipment>(FivePostMenuSection.Shipment(null)).component
        // The customer's code as a QR code.
        scan("654321", UiBarcodeFormat.QR_CODE)
        // Waits for verification before the parcel scan.
        app.idleUntil { shipment.state.value.verificationStatus == UnaMigrationShipmentComponent.State.VerificationStatus.Verified }
        // Verifying alone confirms nothing.
        assertTrue(app.asked.none { it.first == FivePostRequest.ShipmentConfirm })

        // The parcel's barcode, P2.
        shipment.postIntent(UnaMigrationShipmentComponent.Intent.ShipmentBarcodeEntered("P2"))
        // The confirmation's dialog ends the wait.
        app.idleUntil { shipment.state.value.dialog != null }
        // A single parcel, so the dialog is SingleConfirmed.
        assertEquals(UnaMigrationShipmentComponent.ShipmentDialog.SingleConfirmed("P2"), shipment.state.value.dialog)
        // The raw body of the last ShipmentConfirm.
        val confirm = app.asked.last { it.first == FivePostRequest.ShipmentConfirm }.second
        // announcementId ANN-2 and sessionId S-2 come from the ShipmentInfo answer.
        assertEquals(Json.parseToJsonElement("""{"barcode":"P2","announcementId":"ANN-2","sessionId":"S-2"}"""), Json.parseToJsonElement(confirm))
    }

    @Test
    fun `a parcel is taken out of the opened bag once the user confirms it, in the name of the signed-in user`() {
        app.answer(FivePostRequest.ReturnList::class.java, "[]")
        // Open bag RB-1 with parcels P-1 and P-4.
        app.answer(FivePostRequest.OpenedBags::class.java, """{"content":[${returnBag("RB-1", "OPEN", null, "P-1", "P-4")}]}""")
        // The details and the parcel list load this same bag.
        app.answer(FivePostRequest.BagInfo::class.java, returnBag("RB-1", "OPEN", null, "P-1", "P-4"))
        // The check's message becomes the confirm effect.
        app.answer(FivePostRequest.BagRemoveParcelCheck::class.java, """{"message":"Убрать посылку P-4 из мешка?"}""")
        // The removal's message becomes the result effect.
        app.answer(FivePostRequest.BagRemoveParcel::class.java, """{"message":"Посылка P-4 убрана из мешка"}""")
        // Opens the prepare screen.
        val prepare = open<Child.ReturnToDistributionCenterPrepare>(FivePostMenuSection.ReturnToDistributionCenterPrepare(1, false)).component
        // Waits for the opened bag.
        app.idleUntil { prepare.state.value.openedBag != null }
        // Pushes RB-1's details.
        prepare.postIntent(UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.BagPressed("RB-1"))
        app.idleUntil { app.active is Child.ReturnToDistributionCenterBagDetails }
        val details = (app.active as Child.ReturnToDistributionCenterBagDetails).component
        // Waits for the bag and for loading to end.
        app.idleUntil { details.state.value.bag != null && !details.state.value.isLoading }
        // Opens the parcel list.
        details.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.ParcelsClicked)
        app.idleUntil { app.active is Child.ReturnToDistributionCenterBagDetailsParcels }
        val parcels = (app.active as Child.ReturnToDistributionCenterBagDetailsParcels).component
        // Both parcels are listed and loading has ended.
        app.idleUntil { parcels.state.value.bag?.parcels?.size == 2 && !parcels.state.value.isLoading }
        // P-4 is the one to remove.
        val parcel = parcels.state.value.bag!!.parcels.single { it.barcode == "P-4" }

        // The first step only asks.
        parcels.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Intent.DeleteParcelClicked(parcel))
        // The parcel list's effects are polled the same way as the prepare screen's.
        var effect: UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Effect? = null
        // The ?: keeps an effect already taken between polls.
        app.idleUntil { effect = parcels.effect.tryReceive().getOrNull() ?: effect; effect != null }
        // The question is the check's message.
        assertEquals("Убрать посылку P-4 из мешка?", (effect as UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Effect.ConfirmDelete).message)
        // Asking has not removed anything.
        assertTrue(app.asked.none { it.first is FivePostRequest.BagRemoveParcel })

        // The confirmation sends the removal.
        parcels.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Intent.ConfirmDeleteParcel(parcel))
        // Cleared so the confirm effect cannot end the next wait.
        effect = null
        // Waits for the removal's effect.
        app.idleUntil { effect = parcels.effect.tryReceive().getOrNull() ?: effect; effect != null }
        // The removal's message comes back as a RemoveMessage.
        assertEquals(UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Effect.RemoveMessage("Посылка P-4 убрана из мешка"), effect)
        // The removal names bag RB-1 and parcel P-4. The third value is the name of the user
        // signed in to the test app.
        assertEquals(FivePostRequest.BagRemoveParcel("RB-1", "P-4", "ivanov"), app.asked.last { it.first is FivePostRequest.BagRemoveParcel }.first)
    }

    /** The status of parcel P-5 on shelf [shelf], as the OMS reports it. */
    private fun placedStatus(shelf: String) = """{"id":"CG-1","barcode":"P-5","clientOrderId":"ORD-5","contractorName":"Shop",
        "expireDate":null,"status":"PLACED","localizedStatus":"Размещено","message":null,"isRedirectionPossible":false,
        "isReceivingPossible":false,"canPutInPostamat":false,"isMultiParcel":false,"shelfNo":"$shelf","scanId":"S-5","expireName":null,
        "additionalName":null,"additionalDate":null,"localizedPointType":"Постамат","withdrawnDate":null,"shippedFromStoreDate":null,
        "needPrintBarcode":false,"orderType":"PICK_UP","isShelfUpdatingPossible":true}"""

    /**
     * Moves P-5 from A3 to B7 using placedStatus, which allows shelf updates.
     */
    @Test
    fun `a placed parcel is moved to the shelf the user picks, and its status shows the new shelf`() {
        // P-5 on A3 with isShelfUpdatingPossible true.
        app.answer(FivePostRequest.CheckStatus::class.java, placedStatus("A3"))
        // The delivery info asks for no confirmation.
        app.answer(FivePostRequest.DeliveryInfo::class.java, """{"message":null,"needConfirm":false}""")
        // A3 and B7 are offered.
        app.answer(FivePostRequest.ShelfList::class.java, """[{"id":"S-1","tobaccoId":"T-1","shelfNo":"A3"},{"id":"S-2","tobaccoId":"T-2","shelfNo":"B7"}]""")
        // The change's answer names B7.
        app.answer(FivePostRequest.ShelfChange::class.java, """{"shelfNo":"B7"}""")
        // Opens the status section.
        val status = open<Child.Status>(FivePostMenuSection.Status).component
        // Scans P-5.
        scan("P-5")
        // Waits for the status and for loading to end.
        app.idleUntil { status.state.value.status != null && !status.state.value.isLoading }

        // Asks to change the shelf.
        status.postIntent(UnaMigrationStatusComponent.Intent.ChangeShelfClicked)
        // The screen shows the shelves.
        app.idleUntil { status.state.value.mode is UnaMigrationStatusComponent.State.Mode.ChooseShelf }
        // Kept so a shelf can be picked from it.
        val choose = status.state.value.mode as UnaMigrationStatusComponent.State.Mode.ChooseShelf
        // Shelves are offered in the answer's order.
        assertEquals(listOf("A3", "B7"), choose.shelves.map { it.shelfNo })

        // Swapped in before the choice, so the status reload after the change shows B7.
        app.answer(FivePostRequest.CheckStatus::class.java, placedStatus("B7"))
        // Index 1 is B7.
        status.postIntent(UnaMigrationStatusComponent.Intent.ShelfSelected(choose.shelves[1]))
        // The reloaded status shows B7.
        app.idleUntil { status.state.value.status?.shelfNo == "B7" }
        // The screen goes back to checking status.
        assertEquals(UnaMigrationStatusComponent.State.Mode.CheckStatus, status.state.value.mode)
        // ShelfChange pairs P-5 with B7.
        assertEquals(FivePostRequest.ShelfChange("P-5", "B7"), app.asked.last { it.first is FivePostRequest.ShelfChange }.first)
    }

    @Test
    fun `a cargo that must be redirected is obtained only once the user confirms the redirection`() {
        // One cargo, P-8, which is expected to need a redirect.
        app.answer(FivePostRequest.ObtainList::class.java, """[{"partnerBarcode":"P-8","clientOrderId":"C-8","omniBarcode":"OM-8",
            "partnerName":"Shop","incidentId":null,"localizedPointType":"Постамат"}]""")
        // needRedirect true with a message makes the scan ask first.
        app.answer(FivePostRequest.CheckPermission::class.java, """{"message":"Посылку нужно перенаправить в постамат","needRedirect":true,"needCheckStatus":false}""")
        // No shelves, so obtaining needs no shelf choice.
        app.answer(FivePostRequest.ShelfList::class.java, "[]")
        // The obtain's message.
        app.answer(FivePostRequest.Obtain::class.java, """{"message":"Отправление принято"}""")
        // Count 1 matches the single cargo.
        val cargoes = open<Child.ObtainCargoes>(FivePostMenuSection.ObtainCargoes(1)).component
        // Waits for the list.
        app.idleUntil { cargoes.state.value.cargoes.isNotEmpty() }

        // Scans P-8.
        cargoes.postIntent(UnaMigrationObtainCargoesComponent.Intent.BarcodeScanned("P-8"))
        // The redirect question ends the wait.
        app.idleUntil { cargoes.state.value.dialog != null }
        // The dialog pairs P-8 with the permission check's message.
        assertEquals(UnaMigrationFivePostDialog.ConfirmRedirection("P-8", "Посылку нужно перенаправить в постамат"), cargoes.state.value.dialog)
        // Nothing is obtained before confirming.
        assertTrue(app.asked.none { it.first == FivePostRequest.Obtain })

        // Confirming the redirect obtains the cargo.
        cargoes.postIntent(UnaMigrationObtainCargoesComponent.Intent.RedirectionConfirmed("P-8"))
        // Waits for the result message.
        app.idleUntil { cargoes.state.value.dialog is UnaMigrationFivePostDialog.SimpleMessage }
        // The obtain's message.
        assertEquals(UnaMigrationFivePostDialog.SimpleMessage(dynamicMessage = "Отправление принято"), cargoes.state.value.dialog)
        // Exactly one Obtain, so the scan itself did not send one.
        assertEquals(1, app.asked.count { it.first == FivePostRequest.Obtain })
    }

    @Test
    fun `finishing an inventory asks twice, and only the second confirmation closes it`() {
        // INV-2 is active.
        app.answer(FivePostRequest.InventoryActive::class.java, activeInventory)
        // One unscanned parcel remains.
        app.answer(FivePostRequest.InventoryParcelsUnscanned::class.java, """[{"cargoId":"U-1","clientOrderId":"C-1","omniBarcode":"OM-1",
            "partnerBarcode":"P-1","partnerName":"Shop"}]""")
        // Closing returns an empty body.
        app.answer(FivePostRequest.InventoryClose::class.java, "")
        // Opens the inventory.
        val inventory = open<Child.Inventory>(FivePostMenuSection.Inventory(null)).component
        // Waits for the parcel and for loading to end.
        app.idleUntil { inventory.state.value.unscannedParcels.isNotEmpty() && !inventory.state.value.isLoading }

        // Asks to finish.
        inventory.postIntent(UnaMigrationInventoryComponent.Intent.FinishInventory)
        // The first confirmation is FinishInventory.
        app.idleUntil { inventory.state.value.dialog == InventoryDialog.Confirm.FinishInventory }
        // Confirming leads to a second dialog.
        inventory.postIntent(UnaMigrationInventoryComponent.Intent.ConfirmDialog)
        // The second confirmation is FinishTemporaryInventory.
        app.idleUntil { inventory.state.value.dialog == InventoryDialog.Confirm.FinishTemporaryInventory }
        // One confirmation does not close.
        assertTrue(app.asked.none { it.first is FivePostRequest.InventoryClose })

        // The second confirmation sends the close.
        inventory.postIntent(UnaMigrationInventoryComponent.Intent.ProceedConfirmDialog)
        // Finish success is shown.
        app.idleUntil { inventory.state.value.dialog is InventoryDialog.FinishSuccess }
        // The close names INV-2 with force set to true.
        assertEquals(FivePostRequest.InventoryClose("INV-2", force = true), app.asked.last { it.first is FivePostRequest.InventoryClose }.first)
    }

    @Test
    fun `a box reason chosen in a finished inventory is not reused, so the next box id asks for its reason again`() {
        // INV-2 stays the active answer throughout.
        app.answer(FivePostRequest.InventoryActive::class.java, activeInventory)
        // Nothing is left unscanned.
        app.answer(FivePostRequest.InventoryParcelsUnscanned::class.java, "[]")
        // A single reason, DAMAGED.
        app.answer(FivePostRequest.InventoryManualReason::class.java, """[{"manualReason":"DAMAGED","localizedManualReason":"Повреждён штрихкод"}]""")
        // Setting the reason returns an empty body.
        app.answer(FivePostRequest.InventorySetManualReason::class.java, "")
        // Box scans resolve to SCAN-7.
        app.answer(FivePostRequest.CheckStatus::class.java, """{"scanId":"SCAN-7"}""")
        // Box scans are accepted.
        app.answer(FivePostRequest.InventoryScanParcel::class.java, """{"message":"Посылка отсканирована"}""", HttpStatusCode.Accepted)
        // Closing returns an empty body.
        app.answer(FivePostRequest.InventoryClose::class.java, "")
        // Opens the inventory.
        val inventory = open<Child.Inventory>(FivePostMenuSection.Inventory(null)).component
        // Waits before entering boxes.
        app.idleUntil { inventory.state.value.activeInventory != null && !inventory.state.value.isLoading }
        // Both box intents are posted together.
        inventory.postIntent(UnaMigrationInventoryComponent.Intent.ShowBoxDialog)
        // BOX-1 is the first box.
        inventory.postIntent(UnaMigrationInventoryComponent.Intent.ProceedBoxDialog("BOX-1"))
        // It asks for a reason.
        app.idleUntil { inventory.state.value.mode is UnaMigrationInventoryComponent.State.Mode.EnterManual }
        // The only reason.
        val reason = (inventory.state.value.mode as UnaMigrationInventoryComponent.State.Mode.EnterManual).manualReasons.single()
        // Selected, then set for BOX-1.
        inventory.postIntent(UnaMigrationInventoryComponent.Intent.ManualReasonSelected(reason))
        inventory.postIntent(UnaMigrationInventoryComponent.Intent.ManualReasonSet("BOX-1", reason))
        // BOX-1's scan message.
        app.idleUntil { inventory.state.value.dialog is InventoryDialog.SimpleMessage }
        // Marks the message as shown.
        inventory.onDialogShown()

        // The finish confirmed straight from the screen; the OMS still answers an active inventory,
        // which stands for the next one.
        inventory.postIntent(UnaMigrationInventoryComponent.Intent.UserConfirmedFinishInventory)
        // Waits for the finish to succeed.
        app.idleUntil { inventory.state.value.dialog is InventoryDialog.FinishSuccess }
        // Marks the success as shown.
        inventory.onDialogShown()

        // A box after the finish.
        inventory.postIntent(UnaMigrationInventoryComponent.Intent.ShowBoxDialog)
        // BOX-3 has no reason set yet.
        inventory.postIntent(UnaMigrationInventoryComponent.Intent.ProceedBoxDialog("BOX-3"))
        // Ends on either outcome, so the wait does not hang if the old reason is reused.
        app.idleUntil {
            inventory.state.value.mode is UnaMigrationInventoryComponent.State.Mode.EnterManual ||
                inventory.state.value.dialog is InventoryDialog.SimpleMessage
        }
        // It must be asking for the reason again.
        assertTrue(inventory.state.value.mode is UnaMigrationInventoryComponent.State.Mode.EnterManual)
        // Only BOX-1's reason was sent, so BOX-3 did not reuse it.
        assertEquals(1, app.asked.count { it.first == FivePostRequest.InventorySetManualReason })
    }
}
