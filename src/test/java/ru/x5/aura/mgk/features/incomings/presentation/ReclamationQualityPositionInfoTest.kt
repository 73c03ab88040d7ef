/*
 * Builds the info component for one position of a quality reclamation and checks that an edited
 * defect count is applied through GK. Only the PATCH for reclamation 11, pallet 7 is stubbed. The
 * position itself is passed to the component in full. The test waits until the position's defect
 * characteristic and supplier are drawn. It then changes the defect count from 2.0 to "3", waits
 * for the state and the screen to show it, and applies. It expects an Apply route and a PATCH body
 * holding the new count next to the position id.
 */
package ru.x5.aura.mgk.features.incomings.presentation

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.mgk.MgkGk
import ru.x5.aura.mgk.MgkGk.Companion.ok
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationInfoCompletenessStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPositionAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.aura.mgk.features.incomings.incomingsModule
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info.DefaultReclamationQualityPositionInfoComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info.ReclamationQualityPositionInfoComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info.Content
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.features.idleUntil

/**
 * A quality reclamation position's defect as its info screen edits it: a changed defect count is
 * sent to GK with the position's other data, and the screen hands the applied state back.
 */
@RunWith(RobolectricTestRunner::class)
class ReclamationQualityPositionInfoTest {

    /**
     * The path holds the reclamation id 11 and the pallet's first argument 7 given to the
     * component below; "{}" is the whole answer.
     */
    private val gk = MgkGk().apply {
        on("PATCH", "api/incomings/quality-reclamations/11/pallets/7/positions") { ok("{}") }
    }

    @get:Rule
    val compose = createComposeRule()

    /**
     * Stops Koin so the next test's startMgk can start it again.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `a changed defect count is sent to GK and the applied position handed back`() {
        startMgk(gk, listOf(incomingsModule))
        // QUALITY with the RECLAMATION_EDITABLE affordance, the kind of reclamation whose
        // positions go through this quality path.
        val reclamation = Reclamation(
            id = 11, reclamationNumber = "RC-11", type = ReclamationType.QUALITY, ttnNumber = "TTN-1",
            supplierName = "ООО Молоко", creationDate = LocalDate(2026, 12, 14), releaseDate = null,
            status = ReclamationStatus.OPEN, reclamationInfoCompletenessStatus = ReclamationInfoCompletenessStatus.COMPLETE,
            incomingId = 501, contactless = false, driverInvolved = true, itemsType = null,
            affordances = listOf(ReclamationAffordances.RECLAMATION_EDITABLE),
        )
        // defectCount starts at 2.0, so the 3.0 checked later can only come from the edit. The
        // POSITION_MANUALLY_EDITABLE affordance is set on the position.
        val position = ReclamationPalletPosition(
            id = "p-1", article = "3001", name = "Кефир 1%", uomCode = UomCode.ST, incomingQuantity = 12.0,
            productionDateTime = LocalDateTime(2026, 12, 1, 0, 0), status = null, countedQuantity = null,
            shelfLifeDateTime = LocalDateTime(2026, 12, 20, 0, 0), boxes = emptyList(),
            positionInfoChangeDateTime = LocalDateTime(2026, 12, 14, 10, 0),
            affordances = listOf(ReclamationPalletPositionAffordances.POSITION_MANUALLY_EDITABLE), sizeOfAlcoholSet = null,
            rejectionReason = null, commentary = null, availableQuantity = 10.0, defectPercent = null,
            defectCharacteristic = "Мятая упаковка", defectCount = 2.0, supplierName = "Молочный завод",
            commentRejectionReason = null,
        )
        val lifecycle = LifecycleRegistry()
        val routes = mutableListOf<ReclamationQualityPositionInfoComponent.Route>()
        // The first argument of ReclamationPallet, 7, matches the pallet segment of the stubbed
        // PATCH path.
        val screen = DefaultReclamationQualityPositionInfoComponent(
            DefaultComponentContext(lifecycle), reclamation, ReclamationPallet(7, "PAL-7", 1, 0), position,
            onRoute = { routes += it },
        )
        lifecycle.resume()
        compose.setContent { HaloTheme { screen.Content() } }
        // Both texts must be drawn, which shows that the passed position's defect characteristic
        // and supplier reach the screen.
        compose.waitUntil(60_000) {
            compose.onAllNodesWithText("Мятая упаковка", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() &&
                compose.onAllNodesWithText("Молочный завод", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }

        // The count arrives as text, and the state holds it as the number 3.0.
        screen.postIntent(ReclamationQualityPositionInfoComponent.Intent.DefectCountChanged("3"))
        idleUntil { screen.state.value.defectCountValue == 3.0 }
        // Exact-match lookup: a node whose whole text is "3" must exist, so the new count is drawn
        // as well as held in state.
        compose.waitUntil(60_000) {
            compose.onAllNodesWithText("3", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        screen.postIntent(ReclamationQualityPositionInfoComponent.Intent.ApplyClick)
        // Waits on a route because applying ends with one being emitted.
        idleUntil { routes.isNotEmpty() }

        // last rather than single, so routes emitted before Apply do not fail the check.
        assertTrue(routes.last() is ReclamationQualityPositionInfoComponent.Route.Apply)
        val sent = gk.calls("PATCH", "api/incomings/quality-reclamations/11/pallets/7/positions").single().body
            .filterNot { it.isWhitespace() }
        // A Double 3.0 serialises as 3.0 in the JSON. The "p-1" check shows that the position's id
        // goes with the new count.
        assertTrue(sent, sent.contains("\"defectCount\":3.0") && sent.contains("p-1"))
    }
}
