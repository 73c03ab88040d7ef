/*
 * Builds the claim positions component directly, without the root, over a stub GK that serves
 * claim 72 with one position and records each request. Each test starts the app's modules with a
 * fresh in-memory database, then calls positions(), which resumes the component and waits for the
 * claim to load. Dialogs are read from the component's dialog slot and sheets from its bottom
 * sheet slot. Effects are reached only through intents and button callbacks, and each result is
 * checked in the component's state and in the stub's recorded calls. The last test reaches
 * ShipmentRepository through Koin, with no screen at all.
 */
package ru.x5.aura.mgk.features.goodsreturn

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_confirmation_message
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_quantity_success
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_nullify_ean
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_nullify_position
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_print_no_printer
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_scan_not_found
import android.os.Looper
import com.arkivanov.decompose.DefaultComponentContext
import java.time.Duration
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.After
import io.ktor.http.HttpStatusCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.aura.mgk.MgkGk
import ru.x5.aura.mgk.MgkGk.Companion.gkError
import ru.x5.aura.mgk.MgkGk.Companion.ok
import ru.x5.aura.mgk.common.data.commonModuleDataDI
import ru.x5.aura.mgk.features.goods.goodsModule
import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.DefaultGoodsReturnPositionsComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.GoodsReturnPositionsComponent.BottomSheetChild
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.GoodsReturnPositionsComponent.Intent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletequantity.GoodsReturnDeleteQuantityComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editname.EditDocumentNameComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.print.PrintCopyCountComponent
import ru.x5.aura.mgk.inMemoryDatabase
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.print.settings.domain.repository.PrintSettingsRepository
import ru.x5.dalnetra.aura.common.features.print.settings.printSettingsModule

/**
 * A return claim's positions screen: a position that allows both removals asks which one, the removed quantity is
 * reported; a report is printed only on an active office printer of the print settings; a refused rename frees its sheet;
 * a barcode of another article read in a position's CIS sheet closes it and is searched in the claim.
 */
@RunWith(RobolectricTestRunner::class)
class GoodsReturnPositionsTest {

    /**
     * Handlers shared by every test. The rename test adds its own PATCH handler before the app is
     * started.
     */
    private val gk = MgkGk().apply {
        // Claim 72 with the "print" affordance and one position of quantity 4. The position was
        // added by EAN and allows "delete", "remove-cis" and "add-cis", which is the case where
        // both removals are offered.
        on("GET", "api/shipments/requests/72") {
            ok("""{"id":72,"name":"Возврат на РЦ","status":"OPENED","docNumber":"GR-72",
                "recipient":{"id":"R72","name":"РЦ Северный","type":"DC","affordances":[]},
                "shipmentTypeCode":"REAL","dueDateTime":"20.12.2026 00:00:00","creationDateTime":"15.12.2026 08:00:00",
                "positionsCount":1,"affordances":["release","delete","print"],
                "expanded":{"contentType":{"byAlcohol":"NONE"},"positions":[
                    {"positionId":5,"article":"1000000000017","itemName":"Сыр Российский 200 г","unitOfMeasureCode":"ST",
                     "quantity":4.0,"totalSum":600.0,"productionDateTime":null,"expirationDateTime":null,"creationDateTime":null,
                     "veterinaryRiskCategory":null,"shelfLifeNecessity":"NOT_NEEDED","requireScan":null,"defect":null,
                     "addPositionWay":"EAN","affordances":["delete","remove-cis","add-cis"]}]}}""")
        }
        // Partial removal of a quantity from position 5. The first test expects exactly one call
        // here.
        on("PATCH", "api/shipments/requests/72/positions/5/delete-quantity") { ok("") }
        // Removal of the whole position.
        on("DELETE", "api/shipments/requests/72/positions/5") { ok("") }
        // A single default system printer, read by fetchPrinters in the print settings test.
        on("GET", "api/printers") {
            ok("""[{"name":"Kyocera-1","defaultPrinter":true,"type":"SYSTEM","thermo":false,"markdown":false,"aggregatedPrinterFlag":null}]""")
        }
        // Print layouts, served with a saved or default layout.
        on("GET", "api/price-tags/layouts") { ok("""{"layouts":[{"name":"A4","layout":"A4"}],"savedOrDefaultLayout":{"name":"A4","layout":"A4"}}""") }
        // The print request; the print test checks that it is never sent.
        on("PUT", "api/shipments/requests/72/prints") { ok("") }
        on("GET", "api/item") {
            ok("""{"article":"2000000000015","fullName":"Молоко 3,2% 1 л","shortName":"Молоко","merchandiseGroupId":"MG2",
                   "merchandiseGroupName":"Молочные продукты","unitOfMeasureCode":"PCE","excisable":false,"stock":6.0}""")
        }
        // Barcode placement answers with a type here, unlike the empty answer in the list test.
        on("GET", "api/barcode-placement") { ok("""{"type":"LABEL"}""") }
        // An empty search result, which is what leads the CIS sheet test to the not-found dialog.
        on("POST", "api/shipments/requests/72/item-searches") { ok("[]") }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Builds the screen for claim 72, outside the archive, with a lambda that does nothing. It
     * must run after startMgk, and it returns only once the document has loaded.
     */
    private fun positions(): DefaultGoodsReturnPositionsComponent {
        val lifecycle = LifecycleRegistry()
        val screen = DefaultGoodsReturnPositionsComponent(DefaultComponentContext(lifecycle), documentId = 72, isArchive = false) {}
        lifecycle.resume()
        idleUntil { screen.state.value.document != null && !screen.state.value.isLoading }
        return screen
    }

    /**
     * The current dialog's configuration, or null when there is no dialog or its configuration is
     * not DialogConfig.Empty.
     */
    private fun DefaultGoodsReturnPositionsComponent.dialog() = dialogSlot.value.child?.configuration as? DialogConfig.Empty

    @Test
    fun `a position that allows both removals asks which, the removed quantity is reported and the position removed`() {
        // A fresh in-memory database per test keeps stored print settings from carrying over
        // between tests.
        startMgk(gk, listOf(commonModuleDataDI, goodsModule, goodsReturnModule, printSettingsModule), database = inMemoryDatabase())
        val screen = positions()
        // The document's only position; the test passes it to both removal intents.
        val position = screen.state.value.document!!.positions.single()

        screen.postIntent(Intent.DeletePositionClick(position))
        idleUntil { screen.dialog() != null }
        // The CIS removal is labelled by how the position was added (by EAN here); the other button removes the position.
        val chooser = screen.dialog()!!
        // Button texts are compared in order: the position removal first, then the EAN-labelled
        // removal. getString suspends, hence runBlocking.
        assertEquals(
            listOf(Res.string.goods_return_positions_nullify_position, Res.string.goods_return_positions_nullify_ean)
                .map { runBlocking { getString(it) } },
            chooser.buttons.map { it.text },
        )
        // The primary button opens the quantity-removal sheet, not the whole-position removal.
        chooser.buttons.single { it.isPrimary }.onClick()
        idleUntil { screen.bottomSheetSlot.value.child?.instance is BottomSheetChild.DeleteQuantity }
        // The sheet is the child instance held by the bottom sheet slot.
        val sheet = (screen.bottomSheetSlot.value.child!!.instance as BottomSheetChild.DeleteQuantity).component

        // The quantity is entered as text, as the field passes it: 3 of the position's 4.
        sheet.postIntent(GoodsReturnDeleteQuantityComponent.Intent.QuantityChanged("3"))
        sheet.postIntent(GoodsReturnDeleteQuantityComponent.Intent.DeleteClick)
        idleUntil { screen.snackbarEffect.value != null }
        // Whitespace is stripped before comparing. The typed "3" goes out as the whole number 3,
        // not "3" or 3.0.
        assertEquals("""{"deleteQuantity":3}""", gk.calls("PATCH", "api/shipments/requests/72/positions/5/delete-quantity").single().body.filterNot(Char::isWhitespace))
        // The snackbar effect carries the success text as its description.
        assertEquals(runBlocking { getString(Res.string.goods_return_positions_delete_quantity_success) }, screen.snackbarEffect.value?.description)
        // A successful removal also closes the sheet.
        assertEquals(null, screen.bottomSheetSlot.value.child)

        // The other answer removes the whole position, once its own question is confirmed.
        idleUntil { !screen.state.value.isLoading }
        // The same position is used again; it is still on the screen because only part of its
        // quantity was removed.
        screen.postIntent(Intent.DeletePositionClick(position))
        idleUntil { screen.dialog() != null }
        // The non-primary button removes the whole position, which first asks its own question.
        screen.dialog()!!.buttons.single { !it.isPrimary }.onClick()
        val confirmation = runBlocking { getString(Res.string.goods_return_positions_delete_confirmation_message) }
        // the position's question follows in sequence: the main looper's clock passes the pause between them
        idleUntil {
            // Each check advances the main looper's clock by 200 ms, running delayed tasks, until
            // the confirmation dialog shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            screen.dialog()?.description == confirmation
        }
        // Confirming the question sends the DELETE.
        screen.dialog()!!.buttons.single { it.isPrimary }.onClick()
        // the removal ends (the document fetched again) before the test does
        idleUntil { gk.calls("DELETE", "api/shipments/requests/72/positions/5").isNotEmpty() && !screen.state.value.isLoading }
        // The position is removed exactly once.
        assertEquals(1, gk.calls("DELETE", "api/shipments/requests/72/positions/5").size)
    }

    @Test
    fun `a report is not printed on an office printer switched off in the print settings`() {
        startMgk(gk, listOf(commonModuleDataDI, goodsModule, goodsReturnModule, printSettingsModule), database = inMemoryDatabase())
        // The same print settings repository that the screen reads, taken from the global Koin
        // context.
        val printSettings = GlobalContext.get().get<PrintSettingsRepository>()
        runBlocking {
            // Reads the stub's single printer into the stored settings; getSettings below fails
            // with a null error if nothing was stored.
            printSettings.fetchPrinters()
            val settings = printSettings.getSettings()!!
            // Every printer is stored as inactive, so the report has no active printer to go to.
            printSettings.updateSettings(settings.copy(printers = settings.printers.map { it.copy(isActive = false) }))
        }
        val screen = positions()

        // The report asks for the number of copies before printing.
        screen.postIntent(Intent.ReportClick)
        idleUntil { screen.bottomSheetSlot.value.child?.instance is BottomSheetChild.PrintCopies }
        val copies = (screen.bottomSheetSlot.value.child!!.instance as BottomSheetChild.PrintCopies).component
        // Confirming the copy count is what attempts the print.
        copies.postIntent(PrintCopyCountComponent.Intent.Confirm)
        idleUntil { screen.dialog() != null }
        // With no active printer the screen shows the no-printer dialog instead.
        assertEquals(runBlocking { getString(Res.string.goods_return_print_no_printer) }, screen.dialog()!!.description)
        // No print request reaches GK.
        assertTrue(gk.calls("PUT", "api/shipments/requests/72/prints").isEmpty())
    }

    @Test
    fun `a rename that GK refuses leaves the name sheet open and editable`() {
        // GK answers the rename with 400 and an error message.
        gk.on("PATCH", "api/shipments/requests/72") { gkError(HttpStatusCode.BadRequest, "Имя уже занято") }
        startMgk(gk, listOf(commonModuleDataDI, goodsModule, goodsReturnModule, printSettingsModule), database = inMemoryDatabase())
        val screen = positions()

        screen.postIntent(Intent.EditDocumentNameClick)
        idleUntil { screen.bottomSheetSlot.value.child?.instance is BottomSheetChild.EditName }
        val sheet = (screen.bottomSheetSlot.value.child!!.instance as BottomSheetChild.EditName).component
        sheet.postIntent(EditDocumentNameComponent.Intent.Confirm("Возврат молока"))
        // Waits for the request and for the sheet's loading to end, so the failure has been
        // handled.
        idleUntil { gk.calls("PATCH", "api/shipments/requests/72").isNotEmpty() && !sheet.state.value.isLoading }
        // The request carried the new name even though GK refused it.
        assertTrue(gk.calls("PATCH", "api/shipments/requests/72").single().body.contains("Возврат молока"))
        // Loading is cleared after the failure, which leaves the sheet editable.
        assertFalse(sheet.state.value.isLoading)
        // assertSame shows it is the very same sheet still in the slot: it was neither closed nor
        // recreated.
        assertSame(sheet, (screen.bottomSheetSlot.value.child?.instance as? BottomSheetChild.EditName)?.component)
    }

    @Test
    fun `a barcode of another article read in a position's CIS sheet closes it and is searched in the claim`() {
        startMgk(gk, listOf(commonModuleDataDI, goodsModule, goodsReturnModule, printSettingsModule), database = inMemoryDatabase())
        val screen = positions()

        // Editing the quantity of this position opens its CIS sheet.
        screen.postIntent(Intent.EditQuantityClick(screen.state.value.document!!.positions.single()))
        idleUntil { screen.bottomSheetSlot.value.child?.instance is BottomSheetChild.Cis }
        // The scanned code differs from the position's article.
        screen.postIntent(Intent.Scan("4600000000008"))
        idleUntil { screen.dialog() != null }
        // The read closes the CIS sheet.
        assertEquals(null, screen.bottomSheetSlot.value.child)
        // The code is searched in the claim exactly once.
        assertTrue(gk.calls("POST", "api/shipments/requests/72/item-searches").single().body.contains("4600000000008"))
        // The stub finds nothing, so the screen shows the not-found dialog.
        assertEquals(runBlocking { getString(Res.string.goods_return_scan_not_found) }, screen.dialog()!!.description)
    }

    @Test
    fun `one CIS removed from a shipment position is deleted by its own path, not with every code of the position`() {
        // Only the path that ends with the code is stubbed, so a request to any other path is not
        // answered by this handler.
        gk.on("DELETE", "api/shipments/5/positions/7/cises/0104600000000021ABC") { ok("") }
        startMgk(gk, listOf(commonModuleDataDI, goodsModule, goodsReturnModule, printSettingsModule), database = inMemoryDatabase())

        // The repository is called directly, with shipment 5, position 7, one code and null as the
        // last argument.
        runBlocking { GlobalContext.get().get<ShipmentRepository>().clearPositionCis(5, 7, "0104600000000021ABC", null) }
        // the bare .../cises URL clears all the position's codes; the claim's URL is another resource
        assertEquals(listOf("api/shipments/5/positions/7/cises/0104600000000021ABC"), gk.calls.filter { it.method == "DELETE" }.map { it.path })
    }
}
