/*
 * Checks the markable alcohol position sheet against a fake GK, and checks that the positions'
 * sheet host shows and closes it. The fake GK answers three requests. The item lookup returns
 * whatever `article` holds at call time, the barcode placement returns a label type, and receipt
 * 501's item search returns the add-cis and enter-actual-quantity affordances. The first test
 * expects the initial barcode in exactly one item-search POST. It then changes `article` so that a
 * later scan resolves to other goods, and expects a switch route with no second search. Each test
 * starts Koin through startMgk, and tearDown stops it.
 */
package ru.x5.aura.mgk.features.incomings.presentation

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.mgk.MgkGk
import ru.x5.aura.mgk.common.data.commonModuleDataDI
import ru.x5.aura.mgk.features.goods.goodsModule
import ru.x5.aura.mgk.MgkGk.Companion.ok
import ru.x5.aura.mgk.features.incomings.incomingsModule
import ru.x5.aura.mgk.features.incomings.domain.model.markable.needActualQuantity
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable.DefaultMarkableAlcoholPositionBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable.MarkableAlcoholPositionBottomSheetComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable.MarkableAlcoholPositionBottomSheetComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.preview.previewPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable.Content
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.bottomsheet.DefaultExternalIncomingsPositionsBSHostComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.bottomsheet.ExternalIncomingsPositionsBSHostComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.bottomsheet.Content as SheetHostContent
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.features.idleUntil

/**
 * The markable alcohol sheet of an external receipt's position: the position's EAN scanned is sent
 * to GK, which answers what the item still needs; a barcode of other goods hands the scan on to
 * their own position.
 */
@RunWith(RobolectricTestRunner::class)
class MarkableAlcoholPositionTest {

    /**
     * A var that the item handler reads on every call, so reassigning it mid-test changes what the
     * next GET api/item returns. It starts equal to the position's plu.
     */
    private var article = "3000000000035"
    /**
     * The item handler builds its body from the current `article`, which is what lets one fake
     * serve both the position's own goods and the other goods.
     */
    private val gk = MgkGk().apply {
        on("GET", "api/item") {
            ok("""{"article":"$article","fullName":"Виски Скотч 0,7","shortName":"Виски","merchandiseGroupId":"MG7",
                   "merchandiseGroupName":"Крепкий алкоголь","unitOfMeasureCode":"PCE","excisable":true,"stock":6.0,
                   "markingCategory":"ALCOHOL"}""")
        }
        on("GET", "api/barcode-placement") { ok("""{"type":"LABEL"}""") }
        // Returns the same article and affordances whatever the request body holds. The
        // needActualQuantity assertion below depends on this answer.
        on("POST", "api/incomings/501/item-search") {
            ok("""{"article":"3000000000035","affordances":["add-cis","enter-actual-quantity"]}""")
        }
    }

    @get:Rule
    val compose = createComposeRule()

    @After
    fun tearDown() {
        // Koin's global context can be started only once, so stopping it here lets the next test's
        // startMgk start a fresh one.
        stopKoin()
    }

    @Test
    fun `the sheet drawn, the position's EAN sent to GK, another goods' barcode handed on`() {
        startMgk(gk, listOf(commonModuleDataDI, goodsModule, incomingsModule))
        val lifecycle = LifecycleRegistry()
        val routes = mutableListOf<Route>()
        // The position's plu is set to the same value as `article`, so the first lookup matches
        // the position. initialBarcode is the value the test later looks for in the item-search
        // body.
        val sheet = DefaultMarkableAlcoholPositionBottomSheetComponent(
            DefaultComponentContext(lifecycle),
            onRoute = { routes += it },
            receiptId = 501,
            initialPosition = previewPalletPosition().copy(plu = "3000000000035"),
            initialBarcode = "4601234567893",
        )
        // The lifecycle is resumed before any content is set, so the component is active when the
        // first frame is drawn.
        lifecycle.resume()
        compose.setContent { HaloTheme { sheet.Content() } }

        // Waits up to 60 seconds for any node containing the sheet's product label, which shows
        // that the sheet has been drawn.
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Товар", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // Intents and requests run asynchronously, so the state is checked only after the item has
        // loaded and loading has ended.
        idleUntil { sheet.state.value.item != null && !sheet.state.value.isLoading }
        assertTrue(sheet.state.value.item.needActualQuantity)
        // single() also fails unless exactly one search was posted. Whitespace is stripped so that
        // the contains check does not depend on how the JSON is formatted.
        val sent = gk.calls("POST", "api/incomings/501/item-search").single().body.filterNot { it.isWhitespace() }
        assertTrue(sent, sent.contains("4601234567893"))

        // From here on GET api/item returns an article that differs from the position's plu, so
        // the next scanned barcode counts as other goods.
        article = "3000000000099"
        sheet.postIntent(Intent.HandleBarcode("4601234567000"))
        idleUntil { routes.isNotEmpty() }
        // The route must carry the scanned barcode unchanged, and it must be the only route
        // raised.
        assertEquals(Route.SwitchToOtherPosition("4601234567000"), routes.single())
        // The count is still 1, so the scan of other goods was handed on without posting another
        // item search.
        assertEquals(1, gk.calls("POST", "api/incomings/501/item-search").size)
    }

    @Test
    fun `the positions' sheet host draws the markable sheet and reports its close`() {
        startMgk(gk, listOf(commonModuleDataDI, goodsModule, incomingsModule))
        val lifecycle = LifecycleRegistry()
        val routes = mutableListOf<ExternalIncomingsPositionsBSHostComponent.Route>()
        // Every route the host raises is collected into `routes` for the assertions below.
        val host = DefaultExternalIncomingsPositionsBSHostComponent(DefaultComponentContext(lifecycle)) { routes += it }
        lifecycle.resume()
        compose.setContent { HaloTheme { SheetHostContent(host) } }

        // The unmodified preview position is shown for receipt 501 through the host rather than by
        // building the sheet directly.
        host.show(ExternalIncomingsPositionsBSHostComponent.SheetConfig.MarkableAlcohol(501, previewPalletPosition()))
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Товар", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // The `!!` and the cast fail the test if the slot is empty or holds another kind of sheet.
        val sheet = (host.bottomSheetSlot.value.child!!.instance as ExternalIncomingsPositionsBSHostComponent.SheetChild.MarkableAlcohol).component
        sheet.postIntent(Intent.Close)
        idleUntil { routes.isNotEmpty() }
        assertEquals(ExternalIncomingsPositionsBSHostComponent.Route.MarkableAlcoholClosed, routes.single())
        // Besides raising the closed route, the host must clear its slot once the sheet closes.
        assertNull(host.bottomSheetSlot.value.child)
    }
}
