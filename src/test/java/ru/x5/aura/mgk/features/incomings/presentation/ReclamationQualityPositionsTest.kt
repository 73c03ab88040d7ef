/*
 * Builds the positions component for pallet 7 of quality reclamation 11 against a stub that
 * returns two positions out of article order. The test waits for both positions to reach state,
 * checks their order, and checks that the names and a defect characteristic are drawn. A click
 * outside selection mode emits an OpenPositionInfo route with the reclamation, pallet and
 * position. After selection mode is switched on, a toggle checks the first position and leaves the
 * second alone.
 */
package ru.x5.aura.mgk.features.incomings.presentation

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.mgk.MgkGk
import ru.x5.aura.mgk.MgkGk.Companion.ok
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationInfoCompletenessStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.aura.mgk.features.incomings.incomingsModule
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.Content
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.DefaultReclamationQualityPositionsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.ReclamationQualityPositionsComponent
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * A quality reclamation's pallet positions as the reclamations flow opens them: read from GK and
 * shown on the screen; in selection mode a tap checks a position instead of opening it.
 */
@RunWith(RobolectricTestRunner::class)
class ReclamationQualityPositionsTest {

    /**
     * p-2 (article 3002) comes before p-1 (3001) on purpose, so the order asserted later proves
     * the screen sorts the list rather than keeping the response order.
     */
    private val gk = MgkGk().apply {
        on("GET", "api/incomings/reclamations/11/pallets/7/positions") {
            ok("""[
                {"id":"p-2","article":"3002","itemName":"Творог 5%","unitOfMeasureCode":"ST","incomingQuantity":10.0,
                 "productionDateTime":null,"status":"CREATED","countedQuantity":null,"expirationDateTime":null,"boxes":[],
                 "positionInfoChangeDateTime":"14.12.2026 10:00:00","sizeOfAlcoholSet":null,"rejectionReason":null,
                 "commentary":null,"availableQuantity":null,"defectPercent":null,"defectCharacteristic":"Мятая упаковка",
                 "defectCount":2.0,"supplierName":null,"affordances":["delete"],"commentRejectionReason":null},
                {"id":"p-1","article":"3001","itemName":"Кефир 1%","unitOfMeasureCode":"ST","incomingQuantity":12.0,
                 "productionDateTime":null,"status":"CREATED","countedQuantity":null,"expirationDateTime":null,"boxes":[],
                 "positionInfoChangeDateTime":"14.12.2026 10:05:00","sizeOfAlcoholSet":null,"rejectionReason":null,
                 "commentary":null,"availableQuantity":null,"defectPercent":null,"defectCharacteristic":"Истёк срок",
                 "defectCount":3.0,"supplierName":null,"affordances":["delete"],"commentRejectionReason":null}
            ]""")
        }
    }

    @get:Rule
    val compose = createComposeRule()

    @After
    fun tearDown() {
        // Stops Koin started by startMgk so the next test starts it afresh.
        stopKoin()
    }

    /**
     * substring = true counts a text that sits inside a longer label; the unmerged tree also
     * searches children of merged nodes.
     */
    private fun shown(text: String) =
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun `the pallet's positions are read from GK, shown, and checked in selection mode`() {
        startMgk(gk, listOf(incomingsModule))
        // CAN_ADD_AND_FIND_POSITION is added here on top of RECLAMATION_EDITABLE.
        val reclamation = Reclamation(
            id = 11, reclamationNumber = "RC-11", type = ReclamationType.QUALITY, ttnNumber = "TTN-1",
            supplierName = "ООО Молоко", creationDate = LocalDate(2026, 12, 14), releaseDate = null,
            status = ReclamationStatus.OPEN, reclamationInfoCompletenessStatus = ReclamationInfoCompletenessStatus.COMPLETE,
            incomingId = 501, contactless = false, driverInvolved = true, itemsType = null,
            affordances = listOf(ReclamationAffordances.RECLAMATION_EDITABLE, ReclamationAffordances.CAN_ADD_AND_FIND_POSITION),
        )
        val lifecycle = LifecycleRegistry()
        val routes = mutableListOf<ReclamationQualityPositionsComponent.Route>()
        // The reclamation id 11 and the pallet's first argument 7 form the stubbed GET path.
        val screen = DefaultReclamationQualityPositionsComponent(
            DefaultComponentContext(lifecycle), onRoute = { routes += it },
            initialReclamation = reclamation, initialPallet = ReclamationPallet(7, "PAL-7", 2, 0),
        )
        lifecycle.resume()
        compose.setContent { HaloTheme { screen.Content() } }

        // Waits for both positions, not just the first, before reading the order.
        idleUntil { screen.state.value.list.size == 2 }
        // Sorted by article, the screen's default.
        assertEquals(listOf("3001", "3002"), screen.state.value.list.map { it.position.article })
        compose.waitUntil(60_000) { shown("Кефир 1%") && shown("Творог 5%") && shown("Мятая упаковка") }

        // After sorting, first is p-1 with article 3001.
        val first = screen.state.value.list.first()
        // This click comes before selection mode is switched on, so it opens the position rather
        // than checking it.
        screen.postIntent(ReclamationQualityPositionsComponent.Intent.PositionClick(first))
        idleUntil { routes.isNotEmpty() }
        // A fresh but equal ReclamationPallet is used, so the match rests on value equality of the
        // route's data.
        assertEquals(
            ReclamationQualityPositionsComponent.Route.OpenPositionInfo(reclamation, ReclamationPallet(7, "PAL-7", 2, 0), first.position),
            routes.last(),
        )

        // Selection mode is switched on before the toggle, which then checks the position instead
        // of opening it.
        screen.postIntent(ReclamationQualityPositionsComponent.Intent.SelectionStateUpdated(true))
        screen.postIntent(ReclamationQualityPositionsComponent.Intent.PositionCheckToggled(first))
        idleUntil { screen.state.value.list.first().isChecked }
        // Only the toggled item changes: [true, false] for articles 3001 and 3002.
        assertEquals(listOf(true, false), screen.state.value.list.map { it.isChecked })
    }
}
