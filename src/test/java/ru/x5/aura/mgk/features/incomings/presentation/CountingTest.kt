/*
 * Drives the counting sheet through its root component against a GK stub that answers the
 * positions PUT of receipt 601 with an empty object and records each call. Each test starts DI
 * with startMgk first. Then open builds the root around a made-up position, resumes it, draws it
 * and waits until the sheet is enabled. Intents go straight to the sheet. Outcomes are read from
 * the list filled by onResult and from the stub's recorded calls. tearDown stops Koin so the next
 * test can start it again.
 */
package ru.x5.aura.mgk.features.incomings.presentation

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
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
import ru.x5.aura.mgk.features.incomings.domain.model.EgaisState
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.incomingsModule
import ru.x5.aura.mgk.features.incomings.presentation.components.counting.root.Content
import ru.x5.aura.mgk.features.incomings.presentation.components.counting.root.CountingRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.counting.root.DefaultCountingRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.counting.root.Result
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.counting.CountingBottomSheetComponent
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Counting a position of an acceptance document as the incomings flow opens it: the counted
 * quantity is added to what was counted before and saved to GK; a count past the limit is refused.
 */
@RunWith(RobolectricTestRunner::class)
class CountingTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own stub and its own list
     * of recorded calls.
     */
    private val gk = MgkGk().apply {
        on("PUT", "api/incomings/601/positions") { ok("{}") }
    }

    @get:Rule
    val compose = createComposeRule()

    @After
    fun tearDown() {
        // Koin holds one global context, and a second startMgk would meet the first one unless it
        // is stopped here.
        stopKoin()
    }

    /**
     * Target is 12 pieces (UomCode.ST) under id pos-1, the id the saved body is checked for. Only
     * correctedQuantity changes between tests and stands for the earlier count, which is null in
     * the refusal test.
     */
    private fun position(correctedQuantity: Double?) = IncomingsPalletPosition(
        id = "pos-1", plu = "3011", targetQuantity = 12.0, packingListQuantity = 12.0, name = "Кефир 1%", order = "",
        correctedQuantity = correctedQuantity, requiredCisCount = null, scannedCisQuantity = null,
        isControlCisScanRequired = false, isNeedEditAfterSingleScan = false, veterinaryReturn = null, uomCode = UomCode.ST,
        expirationDateTime = null, veterinaryCertificateQuantity = null, affordances = null,
        itemType = IncomingsPalletPosition.IncomingsPalletPositionType.DEFAULT,
        packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
        lastChangeDateTime = LocalDateTime(2026, 12, 15, 9, 0), egaisState = EgaisState.Unblock, boxesQuantity = null,
        isStatusMarkable = false,
    )

    /**
     * The sheet is taken from the root's active stack child, so the cast fails if the root opens
     * on any other child.
     */
    private fun open(correctedQuantity: Double?, results: MutableList<Result>): CountingBottomSheetComponent {
        val lifecycle = LifecycleRegistry()
        val root = DefaultCountingRootComponent(
            DefaultComponentContext(lifecycle), receiptId = 601, position = position(correctedQuantity),
            scannedQuantity = null, onBack = {}, onResult = { results += it },
        )
        // The lifecycle is resumed before content is set and before the active child is read.
        lifecycle.resume()
        compose.setContent { HaloTheme { root.Content() } }
        val sheet = (root.stack.active.instance as CountingRootComponent.Child.Counting).component
        // Intents are posted only after the sheet reports isEnable, so none reach it while it is
        // still loading.
        idleUntil { sheet.state.value.isEnable }
        return sheet
    }

    @Test
    fun `a count is added to the one counted before and saved to GK`() {
        startMgk(gk, listOf(incomingsModule))
        val results = mutableListOf<Result>()
        val sheet = open(correctedQuantity = 5.0, results)
        // Waits up to 60 seconds for the position's name to be drawn, so the sheet's content is on
        // screen before counting starts.
        compose.waitUntil(60_000) {
            compose.onAllNodesWithText("Кефир 1%", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }

        // Worked case: 5 counted before plus 3 entered now gives 8.0, the correctedQuantity the
        // PUT body must carry.
        sheet.postIntent(CountingBottomSheetComponent.Intent.UpdateCount(3.0))
        sheet.postIntent(CountingBottomSheetComponent.Intent.SumOrApply)
        idleUntil { results.isNotEmpty() }

        // Comparing whole lists also proves exactly one result was delivered, with canCloseDialog
        // set.
        assertEquals(listOf(Result.PositionUpdated(601, "pos-1", canCloseDialog = true)), results)
        // single() fails unless exactly one PUT was sent, and stripping whitespace keeps the JSON
        // check independent of formatting.
        val saved = gk.calls("PUT", "api/incomings/601/positions").single().body.filterNot { it.isWhitespace() }
        assertTrue(saved, saved.contains("\"posId\":\"pos-1\"") && saved.contains("\"correctedQuantity\":8.0"))
    }

    @Test
    fun `a count of a million or more is refused and nothing is saved`() {
        startMgk(gk, listOf(incomingsModule))
        val results = mutableListOf<Result>()
        val sheet = open(correctedQuantity = null, results)

        // There is no earlier count here, so the entered 1,000,000 is the whole count, the
        // boundary the test name calls refused.
        sheet.postIntent(CountingBottomSheetComponent.Intent.UpdateCount(1_000_000.0))
        sheet.postIntent(CountingBottomSheetComponent.Intent.SumOrApply)
        // The wait ends on isCountError, after which the asserts confirm that no result was
        // delivered and no PUT was recorded.
        idleUntil { sheet.state.value.isCountError }

        assertTrue(results.isEmpty())
        assertTrue(gk.calls("PUT", "api/incomings/601/positions").isEmpty())
    }
}
