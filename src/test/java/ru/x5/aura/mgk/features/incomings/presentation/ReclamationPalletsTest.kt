/*
 * Covers three reclamation pallet flows against a GK stub whose reclamation pallet list can grow.
 * The first test loads the pallets screen, adds PAL-9 through the addition sheet, checks the POST
 * body and the list read again, then taps PAL-7 and expects its positions route. The second test
 * builds the pallet selection component. It expects the receipt's pallets without PAL-7, which the
 * reclamation already holds, and a tap on PAL-8 to be handed back. The third test reads receipt
 * 501 through Koin and checks that a creation component keeps it and routes to pallet selection
 * with it.
 */
package ru.x5.aura.mgk.features.incomings.presentation

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.mgk.MgkGk
import ru.x5.aura.mgk.MgkGk.Companion.ok
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationInfoCompletenessStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetReceiptUseCase
import ru.x5.aura.mgk.features.incomings.incomingsModule
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.DefaultReclamationCreationComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.ReclamationCreationComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.Content
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.DefaultReclamationPalletSelectionComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.DefaultReclamationPalletsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.ReclamationPalletSelectionComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.ReclamationPalletsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.ReclamationPalletsComponent.Route
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * A reclamation's pallets: read from GK when the screen starts, a pallet added by its number
 * (with all its goods) sent to GK and the list read again; a pallet opens its positions.
 */
@RunWith(RobolectricTestRunner::class)
class ReclamationPalletsTest {

    /**
     * Shared with the stub: the GET answers with the current entries and the POST appends one.
     * JUnit creates a new instance for each test, so an added pallet does not carry into another
     * test.
     */
    private val pallets = mutableListOf("""{"id":7,"palletNumber":"PAL-7","positionsCount":3,"editedPositionsCount":1}""")
    private val gk = MgkGk().apply {
        // The entries are joined into a JSON array. It starts as one entry and becomes two, PAL-7
        // then PAL-9, after the POST.
        on("GET", "api/incomings/reclamations/11/pallets") { ok(pallets.joinToString(",", "[", "]")) }
        // Receipt 501 matches the reclamation's incomingId; the third test reads it through
        // GetReceiptUseCase.
        on("GET", "api/incomings/501") {
            ok(
                """{"id":501,"type":{"code":"DC","name":"РЦ"},"supplierName":"РЦ Северный",
                   "documents":{"waybill":{"number":"TTN-1","date":"14.12.2026"},"packingList":{"number":"TN-1"},"hasElectronicPackingList":false},
                   "affordances":[],"deliveryDateTime":"14.12.2026 08:30:00","positionsCount":20,"palletsCount":2,
                   "status":"PROGRESS","alcoholContentCode":"","hasVeterinaryReturns":false,"driverName":"Иванов И.И.","controlCisScanRequired":false}"""
            )
        }
        // Only this stub lists PAL-8, so PAL-8 can appear in the second test only through it;
        // PAL-7 is here as well as in the reclamation's list.
        on("GET", "api/incomings/501/pallets") {
            ok(
                """[{"number":"PAL-7","positionsCount":12,"hasDifference":false,"confirmed":false,"id":"501-7","incomingId":501,
                     "violationTypeName":null,"palletStampNumber":null,"excess":false,"autoAdditionOfItemsAllowed":true,"affordances":[]},
                    {"number":"PAL-8","positionsCount":8,"hasDifference":false,"confirmed":false,"id":"501-8","incomingId":501,
                     "violationTypeName":null,"palletStampNumber":null,"excess":false,"autoAdditionOfItemsAllowed":true,"affordances":[]}]"""
            )
        }
        // The POST answers with an empty array. The two pallets the first test waits for can only
        // come from the GET that follows.
        on("POST", "api/incomings/reclamations/11/pallets") {
            pallets += """{"id":9,"palletNumber":"PAL-9","positionsCount":0,"editedPositionsCount":0}"""
            ok("[]")
        }
    }

    @get:Rule
    val compose = createComposeRule()

    /**
     * incomingId 501 ties this reclamation to the receipt stubs above, and id 11 ties it to the
     * reclamation paths.
     */
    private val reclamation = Reclamation(
        id = 11, reclamationNumber = "RC-11", type = ReclamationType.QUANTITY, ttnNumber = "TTN-1",
        supplierName = "ООО Молоко", creationDate = LocalDate(2026, 12, 14), releaseDate = null,
        status = ReclamationStatus.CREATED, reclamationInfoCompletenessStatus = ReclamationInfoCompletenessStatus.COMPLETE,
        incomingId = 501, contactless = false, driverInvolved = true, itemsType = null,
        affordances = listOf(ReclamationAffordances.RECLAMATION_EDITABLE),
    )

    /**
     * Stops Koin so each test's startMgk starts it anew with this instance's stub.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `pallets are read from GK and drawn, a pallet added by number, a tapped pallet opens its positions`() {
        startMgk(gk, listOf(incomingsModule))
        val lifecycle = LifecycleRegistry()
        val routes = mutableListOf<Route>()
        // The trailing lambda is onRoute, and it collects every route the screen emits.
        val screen = DefaultReclamationPalletsComponent(DefaultComponentContext(lifecycle), reclamation) { routes += it }
        lifecycle.resume()
        compose.setContent { HaloTheme { screen.Content() } }

        // Waits for both a non-empty list and loading finished, so the assert does not see a
        // half-done load.
        idleUntil { screen.state.value.pallets.isNotEmpty() && !screen.state.value.isLoading }
        assertEquals(listOf("PAL-7"), screen.state.value.pallets.map { it.palletNumber })

        // CreatePallet is posted only once the addition sheet is visible, keeping the flow in
        // screen order.
        screen.postIntent(Intent.AddPallet)
        idleUntil { screen.state.value.isPalletAdditionBottomSheetVisible }
        screen.postIntent(Intent.CreatePallet("PAL-9", addAllItems = true))
        // Two pallets after loading means the POST went out and the list was read again.
        idleUntil { screen.state.value.pallets.size == 2 && !screen.state.value.isLoading }
        // Creating the pallet also closes the addition sheet.
        assertFalse(screen.state.value.isPalletAdditionBottomSheetVisible)
        // single also checks that the pallet was posted exactly once.
        val sent = gk.calls("POST", "api/incomings/reclamations/11/pallets").single().body.filterNot { it.isWhitespace() }
        assertTrue(sent, sent.contains("\"palletNumber\":\"PAL-9\""))

        // Waits for the row to be drawn before clicking it, or onNodeWithText would fail.
        compose.waitUntil(60_000) { compose.onAllNodesWithText("PAL-7").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("PAL-7").performClick()
        idleUntil { routes.isNotEmpty() }
        // The expected route is built from the first pallet in state, PAL-7; the test relies on
        // the route's value equality.
        assertEquals(Route.OpenQuantityPalletPositions(screen.state.value.pallets.first()), routes.single())
    }

    @Test
    fun `the receipt's pallets not yet in the reclamation are offered, the one tapped handed back`() {
        startMgk(gk, listOf(incomingsModule))
        val lifecycle = LifecycleRegistry()
        val routes = mutableListOf<ReclamationPalletSelectionComponent.Route>()
        // The receipt is null here, so the offered pallets can only come from receipt 501, the
        // reclamation's incomingId.
        val selection = DefaultReclamationPalletSelectionComponent(
            DefaultComponentContext(lifecycle), receipt = null, reclamation = reclamation, onRoute = { routes += it },
        )
        lifecycle.resume()
        compose.setContent { HaloTheme { selection.Content() } }

        compose.waitUntil(60_000) { compose.onAllNodesWithText("PAL-8").fetchSemanticsNodes().isNotEmpty() }
        // PAL-7 is already in the reclamation's list, so it is not offered even though the receipt
        // has it.
        assertTrue(compose.onAllNodesWithText("PAL-7").fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("PAL-8").performClick()
        idleUntil { routes.isNotEmpty() }
        // The cast throws if a different route arrives. "501-8" is the id of PAL-8 in the
        // receipt's pallet list.
        assertEquals("501-8", (routes.single() as ReclamationPalletSelectionComponent.Route.PalletSelected).pallet.id)
    }

    @Test
    fun `a reclamation begun from a receipt keeps it and offers that receipt's pallets`() {
        startMgk(gk, listOf(incomingsModule))
        // runBlocking calls the suspend use case from the test thread. The use case comes from the
        // Koin context started just above and reads the stubbed receipt.
        val receipt = runBlocking { GlobalContext.get().get<GetReceiptUseCase>()(501) }
        val lifecycle = LifecycleRegistry()
        val routes = mutableListOf<ReclamationCreationComponent.Route>()
        val creation = DefaultReclamationCreationComponent(
            receipt = receipt, pallet = null, reclamation = null,
            componentContext = DefaultComponentContext(lifecycle), onRoute = { routes += it },
        )
        lifecycle.resume()
        // The receipt id is a Long, so the expected value is 501L.
        assertEquals(501L, creation.state.value.receipt?.id)

        creation.postIntent(ReclamationCreationComponent.Intent.SelectPallet)
        idleUntil { routes.isNotEmpty() }
        // The route carries the receipt that was passed in and no pallet, because the component
        // was built with pallet = null.
        assertEquals(ReclamationCreationComponent.Route.SelectPallet(receipt, null), routes.single())
    }
}
