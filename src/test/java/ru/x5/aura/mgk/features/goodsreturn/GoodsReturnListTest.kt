/*
 * Drives the goods return root from its home screen with Decompose intents while a stubbed GK
 * answers every request, then checks both the components' state and what Compose draws. Each test
 * first calls root(), which starts the app's Koin modules over the stub, resumes the lifecycle and
 * sets the content. tearDown stops Koin so that the next test starts again. Each navigation step
 * waits until the root stack's active child has the expected type and then casts it, so reaching a
 * different screen fails the cast. Requests are checked afterwards through the stub's recorded
 * calls, by their query string or body.
 */
package ru.x5.aura.mgk.features.goodsreturn

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.mgk.MgkGk
import ru.x5.aura.mgk.MgkGk.Companion.ok
import ru.x5.aura.mgk.common.data.commonModuleDataDI
import com.arkivanov.decompose.router.stack.active
import ru.x5.aura.mgk.features.goods.goodsModule
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.home.GoodsReturnHomeComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.DefaultGoodsReturnRootComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.GoodsReturnRootComponent
import ru.x5.dalnetra.aura.common.features.print.settings.printSettingsModule
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.GoodsReturnListComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.GoodsReturnPositionsComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import io.ktor.http.HttpStatusCode
import ru.x5.aura.mgk.startMgk
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.Content
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.ShipmentListComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.features.idleUntil

/**
 * Goods return as the MGK root opens it: the store's return claims from GK, split by the
 * recipient's kind, and a claim opened on its positions, a code from its scanner searched there; the shipments, one opened on its
 * positions. The root's content draws each screen.
 */
@RunWith(RobolectricTestRunner::class)
class GoodsReturnListTest {

    /**
     * Stub responses keyed by HTTP method and path. One instance per test class instance, so each
     * test starts with a fresh set of recorded calls.
     */
    private val gk = MgkGk().apply {
        on("GET", "api/shipments/requests") {
            // Only claim 71 is built with status CONFIRMED; claim 72 keeps the default OPENED.
            // Their recipient types, OR and DC, decide which tab each lands on.
            ok(
                """[${claim(71, "Возврат поставщику", "OR", "ООО Молочный двор", "CONFIRMED")},
                    ${claim(72, "Возврат на РЦ", "DC", "РЦ Северный")}]"""
            )
        }
        // The list answer carries the "create" affordance, which the shipments test reads as
        // isCreateEnabled.
        on("GET", "api/shipments") { ok("""{"shipments":[$shipment],"affordances":["create"]}""") }
        // Same shipment JSON as the list, served for the single shipment that the overview opens.
        on("GET", "api/shipments/301") { ok(shipment) }
        // Two positions for shipment 301, in article order. The overview test expects exactly this
        // order back as plu values.
        on("GET", "api/shipments/301/positions") {
            ok(
                """[{"id":3011,"article":"1000000000017","itemName":"Сыр Российский 200 г","targetQuantity":2.0,"quantity":2.0,
                    "unitOfMeasureCode":"ST","affordances":["update"],"markingCategoryEditingRestriction":false,"addPositionWay":"EMPTY"},
                   {"id":3012,"article":"1000000000024","itemName":"Молоко 3,2% 1 л","targetQuantity":6.0,"quantity":0.0,
                    "unitOfMeasureCode":"ST","affordances":["update"],"markingCategoryEditingRestriction":false,"addPositionWay":"EMPTY"}]"""
            )
        }
        // Barcode placement answers 204 with an empty body.
        on("GET", "api/barcode-placement") { HttpStatusCode.NoContent to "" }
        // An empty search result; the test only checks that the request was sent and what its body
        // holds.
        on("POST", "api/shipments/requests/72/item-searches") { ok("[]") }
        on("GET", "api/shipments/requests/72") {
            // dropLast(1) strips the claim object's closing brace so that "expanded" can be
            // appended as one more field. The appended text ends with "]}}", which closes the
            // positions array, the expanded object and the claim in turn.
            ok(claim(72, "Возврат на РЦ", "DC", "РЦ Северный").dropLast(1) +
                ""","expanded":{"contentType":{"byAlcohol":"NONE"},"positions":[
                    {"positionId":5,"article":"1000000000017","itemName":"Сыр Российский 200 г","unitOfMeasureCode":"ST",
                     "quantity":2.0,"totalSum":300.0,"productionDateTime":null,"expirationDateTime":null,"creationDateTime":null,
                     "veterinaryRiskCategory":null,"shelfLifeNecessity":"NOT_NEEDED","requireScan":null,"defect":null,
                     "addPositionWay":"EMPTY","affordances":["update","remove"]}]}}""")
        }
    }

    /**
     * Shipment JSON shared by the list and single-shipment stubs. positionsCount 2 matches the two
     * positions served for it.
     */
    private val shipment =
        """{"id":301,"docNumber":"SH-301","recipientName":"ООО Молочный двор","recipientId":"R71",
            "waybillNumber":"ТТН-301","typeCode":"RTE","creationDateTime":"15.12.2026 09:00:00","positionsCount":2,
            "confirmedPositionsCount":1,"statusCode":"OPENED","affordances":["update","finish"],"documentTags":[]}"""

    /**
     * Builds one claim's JSON. The id is reused in docNumber ("GR-" + id) and in the recipient id
     * ("R" + id), so the list can be checked by those texts.
     */
    private fun claim(id: Long, name: String, recipientType: String, recipient: String, status: String = "OPENED") =
        """{"id":$id,"name":"$name","status":"$status","docNumber":"GR-$id",
            "recipient":{"id":"R$id","name":"$recipient","type":"$recipientType","affordances":[]},
            "shipmentTypeCode":"REAL","dueDateTime":"20.12.2026 00:00:00","creationDateTime":"15.12.2026 08:00:00",
            "positionsCount":2,"affordances":["release","delete"]}"""

    /**
     * Compose test rule. setContent may be called only once per test, which is why each test calls
     * root() a single time.
     */
    @get:Rule
    val compose = createComposeRule()

    /**
     * Matches any node whose text contains the given text, searching the unmerged tree so that
     * text inside merged rows or buttons is still found. True when at least one such node exists.
     */
    private fun shown(text: String) =
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun root(): DefaultGoodsReturnRootComponent {
        // The Koin modules must be started before the root is built, because the components below
        // it take their dependencies from the started modules.
        startMgk(gk, listOf(commonModuleDataDI, goodsModule, goodsReturnModule, printSettingsModule))
        val lifecycle = LifecycleRegistry()
        // The trailing lambda passed to the root does nothing in these tests.
        val root = DefaultGoodsReturnRootComponent(DefaultComponentContext(lifecycle)) {}
        // Resuming the registry takes it through create, start and resume, so lifecycle-bound work
        // of the components runs before the content is drawn.
        lifecycle.resume()
        // The root is drawn inside the app theme, as it is on screen.
        compose.setContent { HaloTheme { root.Content() } }
        return root
    }

    @After
    fun tearDown() {
        // Clears the global Koin context so that the next test's startMgk can start it again with
        // its own stub.
        stopKoin()
    }

    @Test
    fun `the claims from GK are split by recipient and a claim opens its positions`() {
        val root = root()
        // The root opens on Home; the cast fails if another child is active first.
        val home = (root.stack.active.instance as GoodsReturnRootComponent.Child.Home).component
        home.postIntent(GoodsReturnHomeComponent.Intent.ShipmentRequestsClick)
        idleUntil { root.stack.active.instance is GoodsReturnRootComponent.Child.GoodsReturnList }
        val list = (root.stack.active.instance as GoodsReturnRootComponent.Child.GoodsReturnList).component

        // Waits for both stubbed claims and for loading to end, so the assertions below read the
        // finished state.
        idleUntil { list.state.value.claims.size == 2 && !list.state.value.isLoading }
        // The list asks only for claims not yet released.
        assertTrue(gk.calls("GET", "api/shipments/requests").last().query.contains("released=false"))
        val state = list.state.value
        // Claim 71, with recipient type OR, is the only one on the EXTERNAL tab.
        assertEquals(listOf(71L), state.claimsForTab(GoodsReturnListComponent.GoodsReturnListTab.EXTERNAL).map { it.documentId })
        // Claim 72, with recipient type DC, is the only one on the DC tab.
        assertEquals(listOf(72L), state.claimsForTab(GoodsReturnListComponent.GoodsReturnListTab.DC).map { it.documentId })
        // The list draws the claims of the first tab, the confirmed one with its status label.
        compose.waitUntil(60_000) { shown("ООО Молочный двор") && shown("GR-71") }
        // Matched as a substring in the unmerged tree, so it finds the status label's text
        // wherever it sits inside the row.
        assertTrue(shown("Goods return list status"))

        // Opens claim 72, the DC claim, whose detail stub carries one expanded position.
        list.postIntent(GoodsReturnListComponent.Intent.ItemClick(72))
        idleUntil { root.stack.active.instance is GoodsReturnRootComponent.Child.GoodsReturnPositions }
        val positions = (root.stack.active.instance as GoodsReturnRootComponent.Child.GoodsReturnPositions).component
        // Waits until the document is read and loading has ended before its positions are checked.
        idleUntil { positions.state.value.document != null && !positions.state.value.isLoading }
        // The claim is read with its positions.
        assertTrue(gk.calls("GET", "api/shipments/requests/72").last().query.contains("expand=contentType%2Cpositions"))
        // The single expanded position of claim 72 comes through sortedPositions with its article.
        assertEquals(listOf("1000000000017"), positions.state.value.sortedPositions.map { it.article })
        // The positions screen draws the claim's position.
        compose.waitUntil(60_000) { shown("Сыр Российский 200 г") && shown("1000000000017") }

        // A code read with the positions screen's scanner is searched in the claim once the scanner closes.
        positions.postIntent(GoodsReturnPositionsComponent.Intent.ScanClick)
        // The scan intent pushes the scanner onto the root stack above the positions screen.
        idleUntil { root.stack.active.instance is GoodsReturnRootComponent.Child.PositionsScanner }
        (root.stack.active.instance as GoodsReturnRootComponent.Child.PositionsScanner).component
            .postIntent(ScannerComponent.Intent.BarcodesDetected(listOf(UiBarcode("4600000000031", UiBarcodeFormat.EAN_13, false))))
        // The search runs only after the scanner closes, so the test waits for the request rather
        // than checking it at once.
        idleUntil { gk.calls("POST", "api/shipments/requests/72/item-searches").isNotEmpty() }
        // single() also requires that the code was searched exactly once.
        assertTrue(gk.calls("POST", "api/shipments/requests/72/item-searches").single().body.contains("4600000000031"))
    }

    @Test
    fun `the shipments from GK are listed and a shipment opens its positions`() {
        val root = root()
        val home = (root.stack.active.instance as GoodsReturnRootComponent.Child.Home).component
        // The shipments path starts from Home in the same way the claims path does.
        home.postIntent(GoodsReturnHomeComponent.Intent.ShipmentsClick)
        idleUntil { root.stack.active.instance is GoodsReturnRootComponent.Child.Shipments }
        val list = (root.stack.active.instance as GoodsReturnRootComponent.Child.Shipments).component
        // Waits for the list to fill and for loading to end.
        idleUntil { list.state.value.shipments.isNotEmpty() && !list.state.value.isLoading }
        // Like the claim list, the shipment list asks only for shipments that are not released.
        assertTrue(gk.calls("GET", "api/shipments").last().query.contains("released=false"))
        // GK's list allows creating a shipment; the list draws the shipment.
        assertTrue(list.state.value.isCreateEnabled)
        compose.waitUntil(60_000) { shown("ООО Молочный двор") && shown("ТТН-301") }

        // The overview is opened with the single shipment object taken from the list state.
        list.postIntent(ShipmentListComponent.Intent.OpenShipmentPositionOverview(list.state.value.shipments.single()))
        idleUntil { root.stack.active.instance is GoodsReturnRootComponent.Child.ShipmentPositionOverview }
        val overview = (root.stack.active.instance as GoodsReturnRootComponent.Child.ShipmentPositionOverview).component
        // Both flags are needed: positions loaded and no loading still in progress.
        idleUntil { overview.state.value.arePositionsLoaded && !overview.state.value.isLoading }
        // Positions keep the stub's order; the article arrives as plu.
        assertEquals(listOf("1000000000017", "1000000000024"), overview.state.value.positions!!.map { it.plu })
        // The overview draws the shipment's header and its first position.
        compose.waitUntil(60_000) { shown("SH-301") && shown("Сыр Российский 200 г") }
    }
}
