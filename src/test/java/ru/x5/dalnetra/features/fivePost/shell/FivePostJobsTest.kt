package ru.x5.dalnetra.features.fivePost.shell

import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.network.fivePost.request.FivePostRequest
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

    private val app = run {
        ManifestProviders.install()
        FivePostTestApp()
    }

    init {
        app.answer(FivePostRequest.PointInfo::class.java, """{"locationId":"L-1","pointEnabled":true,"bufferEnabled":true,"storeId":"7701",
            "createBagIncidentEnabled":true,"createObtainIncidentEnabled":true,"createReturnIncidentEnabled":true,
            "dynamicCapacityEnabled":false,"c2cReturnBarcodeVerificationEnabled":false}""")
        app.answer(FivePostRequest.InfoStoreSummary::class.java, """{"countOfFreeCellsInPostamat":10,"countOfFreeCellsInTobacco":5,
            "countOfReadyToWithdrawnFromPostamat":2,"countOfReadyToWithdrawnFromTobacco":1,"countOfReadyToWithdrawnTotal":3,
            "countOfWaitingPlacingInPostamat":4,"countOfWaitingPlacingInTobacco":2,"countOfWaitingPlacingTotal":6,
            "countOfWaitingReceiptBags":2,"countOfPrepareToReturn":1,"countOfReadyToShipBags":0}""")
        app.answer(FivePostRequest.InventoryActive::class.java, "", HttpStatusCode.NoContent)
    }

    @After
    fun tearDown() = app.close()

    private fun menu(): UnaMigrationFivePostMenuComponent {
        val menu = (app.active as Child.Menu).component
        app.idleUntil { menu.state.value.isPropertiesReady && !menu.state.value.isLoading }
        return menu
    }

    private inline fun <reified C : Child> open(section: FivePostMenuSection): C {
        menu().postIntent(UnaMigrationFivePostMenuComponent.Intent.OpenSection(section))
        app.idleUntil { app.active is C }
        return app.active as C
    }

    @Test
    fun `the section opens on its menu, which lists the store's work and opens each job`() {
        val menu = menu()
        val sections = menu.state.value.groups.flatMap { it.sections }
        assertEquals(2, sections.filterIsInstance<FivePostMenuSection.ReceiveBags>().single().count)
        assertTrue(sections.contains(FivePostMenuSection.Status))

        open<Child.ReceiveBags>(FivePostMenuSection.ReceiveBags(2))
        (app.active as Child.ReceiveBags).component.postIntent(UnaMigrationReceiveBagsComponent.Intent.BackClicked)
        app.idleUntil { app.active is Child.Menu }
        menu.postIntent(UnaMigrationFivePostMenuComponent.Intent.BackClicked)
        app.idleUntil { app.leftSection }
    }

    @Test
    fun `bags on their way are listed and a scanned bag is accepted`() {
        app.answer(FivePostRequest.BagWaitingReceipt::class.java, """{"content":[
            {"bagBarcode":"BAG1","maskedBagBarcode":"**G1","localizedBagPointType":"ПВЗ","cargoesCount":3,"incidentNumber":null,"senderLocationId":"DC-1","storePlannedArrivalDateTime":null,"warehouseName":"Склад","tagValue":null},
            {"bagBarcode":"BAG2","maskedBagBarcode":"**G2","localizedBagPointType":"ПВЗ","cargoesCount":1,"incidentNumber":null,"senderLocationId":null,"storePlannedArrivalDateTime":null,"warehouseName":null,"tagValue":null}]}""")
        app.answer(FivePostRequest.BagAccept::class.java, """{"message":"Мешок BAG1 принят"}""")
        val receive = open<Child.ReceiveBags>(FivePostMenuSection.ReceiveBags(2)).component
        app.idleUntil { receive.state.value.bags.size == 2 }
        assertEquals(listOf("BAG1", "BAG2"), receive.state.value.bags.map { it.barcode })

        receive.postIntent(UnaMigrationReceiveBagsComponent.Intent.BarcodeScanned("BAG1"))
        app.idleUntil { receive.dialogSlot.value.child != null }
        val dialog = receive.dialogSlot.value.child!!.configuration as DialogConfig.Empty
        assertEquals("Мешок BAG1 принят", dialog.description)
        val accept = app.asked.last { it.first == FivePostRequest.BagAccept }
        assertEquals(Json.parseToJsonElement("""{"storeId":"7701","barcode":"BAG1"}"""), Json.parseToJsonElement(accept.second))
    }
}
