/*
 * Runs the supplier-receipt positions screen against a GK stub that serves receipt 701 and its
 * three positions. open gets the receipt through GetReceiptUseCase from the DI context that
 * startMgk creates, so startMgk must run before it. It then builds the screen from that receipt,
 * resumes it and waits for all three positions with loading finished. Tests post intents directly.
 * Navigation is seen through the collected routes, dialogs through dialogSlot and writes through
 * the stub's recorded calls. The last test builds the alcohol-box screen separately, on a preview
 * position.
 */
package ru.x5.aura.mgk.features.incomings.presentation

import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_cannot_be_cleared_continue
import brilerel.features.incomings.presentation.generated.resources.txt_delete
import androidx.compose.ui.test.onAllNodesWithText
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.aura.mgk.MgkGk
import ru.x5.aura.mgk.MgkGk.Companion.ok
import ru.x5.aura.mgk.features.incomings.domain.model.EgaisState
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionBox
import ru.x5.aura.mgk.features.incomings.domain.model.QuantitySum
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetReceiptUseCase
import ru.x5.aura.mgk.features.incomings.incomingsModule
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.DefaultExternalIncomingsPositionAlcoholBoxComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.ExternalIncomingsPositionAlcoholBoxComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.Content
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.DefaultExternalIncomingsPositionsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.preview.previewPalletPosition
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * A supplier's receipt opened on its positions: read from GK with the target and counted sums per
 * unit and drawn under the receipt's header; a position that may be counted by hand opens the counting sheet, an archived receipt opens
 * none.
 */
@RunWith(RobolectricTestRunner::class)
class ExternalIncomingsPositionsTest {

    /**
     * Returns one position in GK's JSON shape. affordances is spliced in raw, so callers pass
     * quoted names such as "update", or an empty string for none. A null corrected value is
     * printed by the template as JSON null.
     */
    private fun position(id: String, plu: String, unit: String, target: Double, corrected: Double?, affordances: String) =
        """{"id":"$id","article":"$plu","unitOfMeasureCode":"$unit","itemName":"Товар $plu","targetQuantity":$target,
           "veterinaryCertificateQuantity":null,"correctedQuantity":$corrected,"controlCisRequiredQuantity":null,
           "controlCisScannedQuantity":null,"controlCisScanRequired":false,"editAfterSingleScan":false,
           "packingListQuantity":$target,"orderNumber":"","affordances":[$affordances],"expirationDateTime":null,
           "itemType":null,"packingType":null,"lastChangeDateTime":"15.12.2026 09:00:00","return":null,
           "egaisBlockType":null,"boxesQuantity":null,"markable":false}"""

    /**
     * A fresh stub per test instance, so handlers added inside one test do not carry over to the
     * next.
     */
    private val gk = MgkGk().apply {
        on("GET", "api/incomings/701") {
            ok(
                """{"id":701,"type":{"code":"OR","name":"Поставщик"},"supplierName":"ООО Молоко",
                   "documents":{"waybill":{"number":"TTN-7","date":"15.12.2026"},"packingList":{"number":"TN-7"},"hasElectronicPackingList":false},
                   "affordances":[],"deliveryDateTime":"15.12.2026 08:30:00","positionsCount":3,"palletsCount":1,
                   "status":"PROGRESS","alcoholContentCode":"","hasVeterinaryReturns":false,"driverName":"Иванов И.И.","controlCisScanRequired":false}"""
            )
        }
        // Worked sums: the ST targets 10 + 6 = 16 and the KG target 2.5 form amountSum. Only p1
        // has a corrected value (4.0), which gives 4 pieces counted and counted = 1. p1 and p2
        // carry update and p3 carries no affordances.
        on("GET", "api/incomings/701/positions") {
            ok(
                "[" + listOf(
                    position("p1", "3011", "ST", 10.0, 4.0, "\"update\""),
                    position("p2", "3012", "KG", 2.5, null, "\"update\""),
                    position("p3", "3013", "ST", 6.0, null, ""),
                ).joinToString(",") + "]"
            )
        }
    }

    @get:Rule
    val compose = createComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun open(isArchive: Boolean, routes: MutableList<Route>): DefaultExternalIncomingsPositionsComponent {
        // runBlocking calls the suspending use case synchronously, so the screen starts from a
        // receipt already parsed from the stubbed GET.
        val receipt = runBlocking { GlobalContext.get().get<GetReceiptUseCase>()(701) }
        val lifecycle = LifecycleRegistry()
        val screen = DefaultExternalIncomingsPositionsComponent(
            DefaultComponentContext(lifecycle), onRoute = { routes += it }, initialReceipt = receipt, isArchive = isArchive,
        )
        lifecycle.resume()
        // Both conditions are needed: three positions, and loading over, before the state is read.
        idleUntil { screen.state.value.positions.size == 3 && !screen.state.value.isLoading }
        return screen
    }

    @Test
    fun `the positions are read from GK with their sums and a countable position opens the counting sheet`() {
        startMgk(gk, listOf(incomingsModule))
        val routes = mutableListOf<Route>()
        val screen = open(isArchive = false, routes)

        val state = screen.state.value
        // The expected sums are built per unit. countedAmountSum names no KG value because p2 has
        // no corrected quantity.
        assertEquals(QuantitySum(qSt = 16.0, qKg = 2.5), state.amountSum)
        assertEquals(QuantitySum(qSt = 4.0), state.countedAmountSum)
        assertEquals(1, state.counted)
        compose.setContent { HaloTheme { screen.Content() } }
        fun shown(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        // The header is checked by the supplier and waybill number, and content is set only after
        // the state asserts above.
        compose.waitUntil(60_000) { shown("ООО Молоко") && shown("TTN-7") }

        // p2 carries update and has no count yet, and the position is taken from the screen's own
        // state.
        screen.postIntent(Intent.PositionClick(state.positions.first { it.id == "p2" }))
        idleUntil { routes.isNotEmpty() }
        // single() fails if anything else or more was routed, and the cast fails for any other
        // route type.
        val route = routes.single() as Route.OpenCountingBottomSheet
        assertEquals(701L, route.receiptId)
        assertEquals("3012", route.position.plu)
    }

    @Test
    fun `a position of an archived receipt opens no sheet`() {
        startMgk(gk, listOf(incomingsModule))
        val routes = mutableListOf<Route>()
        val screen = open(isArchive = true, routes)

        // p1 carries update, so when no sheet opens here the cause is isArchive, not the position.
        screen.postIntent(Intent.PositionClick(screen.state.value.positions.first { it.id == "p1" }))
        // The test waits for a dialog rather than a route, and the empty routes list then shows
        // that no sheet was opened.
        idleUntil { screen.dialogSlot.value.child != null }
        assertTrue(routes.isEmpty())
    }

    @Test
    fun `clearing positions of which one cannot be cleared asks first and then clears only the others`() {
        // Added to this test's stub only, answering the clearing writes with an empty body.
        gk.on("PUT", "api/incomings/701/positions") { ok("") }
        startMgk(gk, listOf(incomingsModule))
        val screen = open(isArchive = false, mutableListOf())
        // Any call that is not a GET counts as sent, whatever its path.
        fun sent() = gk.calls.filter { it.method != "GET" }

        // Selection mode is switched on first. Then p1 and p3 are selected and p2 is left out.
        screen.postIntent(Intent.ToggleSelectionState)
        screen.state.value.positions.filter { it.id != "p2" }.forEach { screen.postIntent(Intent.TogglePositionSelection(it)) }
        screen.postIntent(Intent.ClearSelectedClick)
        // The first dialog is answered with its single primary button.
        idleUntil { screen.dialogSlot.value.child != null }
        (screen.dialogSlot.value.child!!.configuration as DialogConfig.Empty).buttons.single { it.isPrimary }.onClick()

        // The question names the position (3013) that allows no clearing; nothing is sent before the answer.
        val question = runBlocking { getString(Res.string.receipt_positions_cannot_be_cleared_continue, "3013") }
        // it follows the first in sequence: the main looper's clock passes the pause between them
        idleUntil {
            // idleFor runs inside the polled condition, so the looper clock moves 200 ms on every
            // check until the expected title shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            (screen.dialogSlot.value.child?.configuration as? DialogConfig.Empty)?.title == question
        }
        // Checked while the second dialog is still open, before its primary button is pressed.
        assertTrue(sent().isEmpty())
        (screen.dialogSlot.value.child!!.configuration as DialogConfig.Empty).buttons.single { it.isPrimary }.onClick()
        // Waits for at least one write and for loading to end, so every write is recorded before
        // the checks.
        idleUntil { sent().isNotEmpty() && !screen.state.value.isLoading }
        // p1 must appear in every write's body or path and p3 in none. p2 was never selected.
        assertTrue(sent().all { it.body.contains("p1") || it.path.contains("p1") })
        assertTrue(sent().none { it.body.contains("p3") || it.path.contains("p3") })
    }

    @Test
    fun `clearing an alcohol box's excise marks asks first, its confirm button labelled delete`() {
        // Boxes are stubbed as empty. The box used below is built locally and passed in the
        // intent, so it need not come from GK.
        gk.on("GET", "api/incomings/701/positions/pos-1/alcohol-boxes") { ok("[]") }
        startMgk(gk, listOf(incomingsModule))
        val receipt = runBlocking { GlobalContext.get().get<GetReceiptUseCase>()(701) }
        val lifecycle = LifecycleRegistry()
        val screen = DefaultExternalIncomingsPositionAlcoholBoxComponent(
            DefaultComponentContext(lifecycle), receipt, previewPalletPosition(), onRoute = {},
        )
        lifecycle.resume()
        // The screen takes the receipt and a preview position, and it is ready once positionInfo
        // is set and loading has ended.
        idleUntil { screen.state.value.positionInfo != null && !screen.state.value.isLoading }
        val box = IncomingsPalletPositionBox(3, "BOX-3", IncomingsPalletPositionBox.BoxStatus.STARTED, false, 2, 1, false, EgaisState.Unblock)

        screen.postIntent(ExternalIncomingsPositionAlcoholBoxComponent.Intent.ClearBoxStamp(box))
        idleUntil { screen.dialogSlot.value.child != null }
        val confirm = (screen.dialogSlot.value.child!!.configuration as DialogConfig.Empty).buttons.single { it.isPrimary }
        // The button text is compared with the resource string resolved in the test, not with a
        // literal, so it follows whatever the string resources hold.
        assertEquals(runBlocking { getString(Res.string.txt_delete) }, confirm.text)
    }
}
