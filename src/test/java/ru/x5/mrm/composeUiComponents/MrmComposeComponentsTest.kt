/*
 * Renders single composables inside the app theme with a Compose test rule and checks them through
 * semantics: clickable nodes, the editable field and visible text. The counter tests record every
 * value passed to onValueChanged in reported, so an empty list means no change was reported. The
 * last test calls the mask formatter directly, without rendering anything.
 */
package ru.x5.mrm.composeUiComponents

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppQuantityCounter
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.tab.SegmentTabIcon
import ru.x5.mrm.composeUiComponents.textfield.formatter.maskFormatter

/** The quantity counter used by the product screens, and the empty list state. */
@RunWith(RobolectricTestRunner::class)
class MrmComposeComponentsTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * JUnit builds a new test instance per test method, so each test starts with an empty list.
     */
    private val reported = mutableListOf<Int?>()

    /**
     * The value passed in is never fed back from the callback, so the expected run of 6, 5, 4
     * relies on the counter tracking its own current value.
     */
    private fun counter(value: Int?, maxValue: Int = 999) = compose.setContent {
        AppTheme { AppQuantityCounter(value = value, onValueChanged = { reported += it }, maxValue = maxValue) }
    }

    // The row holds minus, the field and plus, in that order.
    private fun minus() = compose.onAllNodes(hasClickAction()).onFirst()
    /**
     * The plus button is the last clickable node in the row.
     */
    private fun plus() = compose.onAllNodes(hasClickAction()).onLast()

    @Test
    fun `plus and minus step the quantity by one and report it`() {
        counter(5)
        plus().performClick()
        minus().performClick()
        minus().performClick()
        // From 5, plus gives 6, then minus gives 5 and minus gives 4.
        compose.runOnIdle { assertEquals(listOf(6, 5, 4), reported) }
    }

    @Test
    fun `plus is off at the upper bound while minus still steps down`() {
        counter(3, maxValue = 3)
        // The value 3 already equals maxValue 3, so plus must be disabled while minus still
        // reports 2.
        plus().assertIsNotEnabled()
        minus().assertIsEnabled().performClick()
        compose.runOnIdle { assertEquals(listOf(2), reported) }
    }

    @Test
    fun `from an empty field plus gives one above the lower bound`() {
        counter(null)
        // From an empty field, plus reports 1.
        plus().performClick()
        compose.runOnIdle { assertEquals(listOf(1), reported) }
    }

    @Test
    fun `a typed quantity above the upper bound is refused`() {
        counter(1, maxValue = 5)
        // Replacing the text with 9 while the maximum is 5 must report nothing at all.
        compose.onNode(hasSetTextAction()).performTextReplacement("9")
        compose.runOnIdle { assertEquals(emptyList<Int?>(), reported) }
    }

    @Test
    fun `the empty list state shows its text and runs its button, whose text is upper-cased`() {
        var clicks = 0
        compose.setContent {
            AppTheme { ListEmptyState(text = "Нет заданий", buttonText = "Обновить", onButtonClick = { clicks++ }) }
        }
        compose.onNodeWithText("Нет заданий").assertExists()
        // The button text is passed in mixed case but found as upper case.
        compose.onNodeWithText("ОБНОВИТЬ").performClick()
        compose.runOnIdle { assertEquals(1, clicks) }
    }

    @Test
    fun `a disabled icon tab is shown disabled`() {
        compose.setContent {
            AppTheme { SegmentTabIcon(icon = AppTheme.icons.x24.box, selected = false, onClick = {}, title = "Архив", enabled = false) }
        }
        // The tab's node is found by its title, and it must carry the disabled state.
        compose.onNodeWithText("Архив").assertIsNotEnabled()
    }

    @Test
    fun `a mask with a digit literal keeps the typed digits after it`() {
        // With the mask's literal "+7 " prefix already present, the digits 9 and 1 typed after it
        // survive formatting unchanged.
        assertEquals("+7 91", maskFormatter("+7 NNN").format("+7 91", "+7 9"))
    }
}
