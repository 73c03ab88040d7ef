/*
 * Checks the alcohol box screen for box 3 of position P1 on pallet 7 of reclamation 11. The fake
 * GK keeps mutable state: `scanned` and `stamps` start with one stamp found and one not scanned.
 * Any PUT of a stamp marks the second stamp FOUND and raises `scanned` to 2, and the PATCH returns
 * the box finished with SUCCESS. The test waits until the stamp set is read and drawn, then scans
 * the second stamp. It expects one PUT carrying that stamp's number, one PATCH, and a finished,
 * successful box in the state.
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
import org.junit.Assert.assertEquals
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
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBox
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.aura.mgk.features.incomings.incomingsModule
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box.Content
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box.DefaultReclamationAlcoholBoxComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box.ReclamationAlcoholBoxComponent.Intent
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * An alcohol box of a quantity reclamation's position: its box and stamp sets read from GK and
 * drawn; a scanned stamp sent to GK, and the scan of the last required stamp finishes the box.
 */
@RunWith(RobolectricTestRunner::class)
class ReclamationAlcoholBoxTest {

    /**
     * The base path shared by all four handlers. Its ids match the reclamation, pallet, position
     * and box given to the screen.
     */
    private val boxPath = "api/incomings/reclamations/11/pallets/7/positions/P1/boxes/3"
    /**
     * Read by box() on each call, so any box body built after the PUT reports 2 scanned stamps.
     */
    private var scanned = 1
    /**
     * Kept as raw JSON strings. joinToString wraps them in brackets to form the stamps array.
     */
    private val stamps = mutableListOf("""{"number":"22N0001","checkStatus":"FOUND"}""", """{"number":"22N0002","checkStatus":"NOT_SCANNED"}""")
    private val gk = MgkGk().apply {
        on("GET", boxPath) { ok(box(finished = false)) }
        // Every stamp is wrapped into a single set with id 1, which is why the test can call
        // single() on the sets.
        on("GET", "$boxPath/excise-stamps") { ok("""[{"id":1,"stamps":${stamps.joinToString(",", "[", "]")}}]""") }
        // The handler ignores the request body: any PUT marks the second stamp FOUND and returns
        // the updated set.
        on("PUT", "$boxPath/excise-stamps") {
            scanned = 2
            stamps[1] = """{"number":"22N0002","checkStatus":"FOUND"}"""
            ok("""[{"id":1,"stamps":${stamps.joinToString(",", "[", "]")}}]""")
        }
        // Any PATCH returns the box as finished, whatever body is sent.
        on("PATCH", boxPath) { ok(box(finished = true)) }
    }

    /**
     * Builds the box JSON with 2 required stamps and the current `scanned` count. For example,
     * box(false) before the PUT gives scannedStamps 1 and NOT_CHECKED, and box(true) after it
     * gives 2 and SUCCESS.
     */
    private fun box(finished: Boolean) =
        """{"id":3,"number":"BOX-3","checkFinished":$finished,"checkStatus":"${if (finished) "SUCCESS" else "NOT_CHECKED"}",
            "requiredStamps":2,"scannedStamps":$scanned,"virtual":false}"""

    @get:Rule
    val compose = createComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `the box and its stamps read from GK and drawn, the last stamp scanned finishes the box`() {
        startMgk(gk, listOf(incomingsModule))
        val lifecycle = LifecycleRegistry()
        // Starts from the same id, number, not-checked status and stamp counts (2 and 1) that
        // box(finished = false) first returns.
        val box = ReclamationPalletBox(3, false, "BOX-3", ReclamationPalletBox.BoxCheckStatus.NOT_CHECKED, false, 2, 1, ReclamationPalletBox.BoxStatus.STARTED)
        // The ids 11, 7, P1 and 3 given here are the segments of boxPath that the fake GK answers.
        val screen = DefaultReclamationAlcoholBoxComponent(
            DefaultComponentContext(lifecycle),
            reclamation = Reclamation(
                11, "RC-11", ReclamationType.QUANTITY, "TTN-1", "ООО Вино", LocalDate(2026, 12, 14), null,
                ReclamationStatus.CREATED, ReclamationInfoCompletenessStatus.COMPLETE, 501, false, true, null,
                listOf(ReclamationAffordances.RECLAMATION_EDITABLE),
            ),
            pallet = ReclamationPallet(7, "PAL-7", 1, 0),
            position = ReclamationPalletPosition(
                "P1", "10003", "Вино красное сухое", UomCode.ST, 2.0, null, null, 1.0, null, listOf(box),
                LocalDateTime(2026, 12, 14, 10, 0), emptyList(), 2, null, null, null, null, null, null, null, null,
            ),
            box = box,
            onRoute = {},
        )
        // The lifecycle is resumed before content is set, so loading can start as soon as the
        // screen is drawn.
        lifecycle.resume()
        compose.setContent { HaloTheme { screen.Content() } }

        // Waits up to 60 seconds for the position's code to appear, which shows the screen has
        // been drawn.
        compose.waitUntil(60_000) { compose.onAllNodesWithText("10003", substring = true).fetchSemanticsNodes().isNotEmpty() }
        idleUntil { screen.state.value.exciseStampSets.isNotEmpty() && !screen.state.value.isLoading }
        // Both stamps are expected in the order GK listed them, inside the single set.
        assertEquals(listOf("22N0001", "22N0002"), screen.state.value.exciseStampSets.single().stamps.map { it.number })

        // The scanned barcode is the stamp that is still NOT_SCANNED, the last one the box
        // requires.
        screen.postIntent(Intent.HandleBarcode("22N0002"))
        idleUntil { screen.state.value.box.isCheckFinished && !screen.state.value.isLoading }
        // Whitespace is stripped so that the check does not depend on JSON formatting; single()
        // also requires exactly one PUT.
        val sent = gk.calls("PUT", "$boxPath/excise-stamps").single().body.filterNot { it.isWhitespace() }
        assertTrue(sent, sent.contains("\"number\":\"22N0002\""))
        // Exactly one PATCH, so finishing the box was sent once.
        assertEquals(1, gk.calls("PATCH", boxPath).size)
        assertEquals(ReclamationPalletBox.BoxCheckStatus.SUCCESS, screen.state.value.box.checkStatus)
    }
}
