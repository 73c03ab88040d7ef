/*
 * Compose UI tests for the Una theme and components, run under Robolectric. Each test sets content
 * wrapped in UnaTheme and acts on nodes found by text or test tag. Callbacks write into local
 * variables or lists, and the checks run in runOnIdle or after waitForIdle, once the composition
 * has settled. The message host test also launches suspending calls from a scope captured during
 * composition.
 */
package ru.x5.una.kmp.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.una.kmp.ui.components.checkbox.UnaCheckBox
import ru.x5.una.kmp.ui.components.dropdown.UnaDropdown
import ru.x5.una.kmp.ui.components.emptyState.UnaEmptyState
import ru.x5.una.kmp.ui.components.message.UnaMessageHost
import ru.x5.una.kmp.ui.components.message.UnaMessageHostState
import ru.x5.una.kmp.ui.components.message.UnaMessageResult
import ru.x5.una.kmp.ui.components.toggle.UnaToggle
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.darkUnaColorSchema
import ru.x5.una.kmp.ui.theme.color.lightUnaColorScheme

@RunWith(RobolectricTestRunner::class)
class UnaKmpComponentsTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `theme hands the dark scheme to its content only in dark mode`() {
        // Nullable, so that a lambda which never ran (null) is told apart from a failed comparison
        // (false).
        var dark: Boolean? = null
        var light: Boolean? = null
        compose.setContent {
            // Both themes compose side by side. Each content lambda records whether the surface
            // colour it sees equals the surface of the matching scheme.
            UnaTheme(isDarkMode = true) { dark = UnaTheme.colors.surface == darkUnaColorSchema().surface }
            UnaTheme(isDarkMode = false) { light = UnaTheme.colors.surface == lightUnaColorScheme().surface }
        }
        compose.runOnIdle {
            assertEquals(true, dark)
            assertEquals(true, light)
        }
    }

    @Test
    fun `message host shows a message and returns how it was closed`() {
        // Created outside the composition, so the test can call showMessage and dismissMessage on
        // the same instance the host draws.
        val hostState = UnaMessageHostState()
        // Assigned during composition. The runOnIdle below runs only after setContent has
        // composed, so the scope is set by then.
        lateinit var scope: CoroutineScope
        val results = mutableListOf<UnaMessageResult>()
        compose.setContent {
            scope = rememberCoroutineScope()
            UnaTheme { UnaMessageHost(hostState) }
        }
        compose.runOnIdle {
            // showMessage suspends until the message is closed, so its result is appended only
            // after the Undo click.
            scope.launch { results += hostState.showMessage("Saved", actionLabel = "Undo") }
        }
        compose.onNodeWithText("Saved").assertIsDisplayed()
        // Clicking the action completes the first showMessage with ActionPerformed.
        compose.onNodeWithText("Undo").performClick()
        compose.runOnIdle { scope.launch { results += hostState.showMessage("Sent", withDismissAction = true) } }
        compose.onNodeWithText("Sent").assertIsDisplayed()
        // Dismissing from code completes the second showMessage with Dismissed, and the message
        // leaves the tree after waitForIdle.
        compose.runOnIdle { hostState.dismissMessage() }
        compose.waitForIdle()
        assertEquals(listOf(UnaMessageResult.ActionPerformed, UnaMessageResult.Dismissed), results)
        compose.onNodeWithText("Sent").assertDoesNotExist()
    }

    @Test
    fun `toggle and checkbox report taps`() {
        // Plain variables, not Compose state: the toggle keeps checked=false from its first
        // composition, and only the callback sets it to true.
        var checked = false
        var boxClicks = 0
        compose.setContent {
            UnaTheme {
                Column {
                    UnaToggle(checked = checked, modifier = Modifier.testTag("toggle"), onCheckedChange = { checked = it })
                    UnaCheckBox(modifier = Modifier.testTag("box"), selected = false, onClick = { boxClicks++ })
                }
            }
        }
        compose.onNodeWithTag("toggle").performClick()
        compose.onNodeWithTag("box").performClick()
        compose.runOnIdle {
            assertTrue(checked)
            assertEquals(1, boxClicks)
        }
    }

    @Test
    fun `dropdown reports a newly chosen option and ignores the selected one`() {
        // Records each callback as an index and option pair.
        val chosen = mutableListOf<Pair<Int, String>>()
        compose.setContent {
            UnaTheme {
                UnaDropdown(selectedOptionIndex = 0, options = listOf("Milk", "Bread"), onOptionSelect = { i, o -> chosen += i to o })
            }
        }
        // The first click on the shown option, Milk, opens the list, and the click on Bread picks
        // it. Expect one callback, (1, Bread), and none for Milk.
        compose.onNodeWithText("Milk").performClick()
        compose.onNodeWithText("Bread").performClick()
        compose.runOnIdle { assertEquals(listOf(1 to "Bread"), chosen) }
    }

    @Test
    fun `dropdown reports the indexed option when it is chosen back`() {
        val chosen = mutableListOf<Pair<Int, String>>()
        compose.setContent {
            UnaTheme {
                UnaDropdown(selectedOptionIndex = 0, options = listOf("Milk", "Bread"), onOptionSelect = { i, o -> chosen += i to o })
            }
        }
        // Opens, picks Bread, reopens through the Bread label and picks Milk. selectedOptionIndex
        // stays 0, yet choosing Milk back must still report (0, Milk).
        compose.onNodeWithText("Milk").performClick()
        compose.onNodeWithText("Bread").performClick()
        compose.onNodeWithText("Bread").performClick()
        compose.onNodeWithText("Milk").performClick()
        compose.runOnIdle { assertEquals(listOf(1 to "Bread", 0 to "Milk"), chosen) }
    }

    @Test
    fun `empty state shows its texts and calls its button`() {
        var clicks = 0
        compose.setContent {
            UnaTheme {
                UnaEmptyState(
                    visible = true,
                    title = AnnotatedString("Nothing here"),
                    buttonText = AnnotatedString("Retry"),
                    onButtonClick = { clicks++ },
                )
            }
        }
        compose.onNodeWithText("Nothing here").assertIsDisplayed()
        compose.onNodeWithText("Retry").performClick()
        compose.runOnIdle { assertEquals(1, clicks) }
    }

    @Test
    fun `empty state shows nothing while not visible`() {
        compose.setContent {
            // With visible=false the title must not be composed at all.
            UnaTheme { UnaEmptyState(visible = false, title = AnnotatedString("Nothing here")) }
        }
        compose.onNodeWithText("Nothing here").assertDoesNotExist()
    }
}
