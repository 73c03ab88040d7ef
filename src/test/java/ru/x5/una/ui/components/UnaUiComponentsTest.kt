/*
 * Renders una components under Robolectric and checks a button click, the theme's choice of dark
 * colors and how the message host times out messages. The message test stops the compose clock so
 * that time moves only through advanceTimeBy. Messages are launched from the composition's own
 * scope.
 */
package ru.x5.una.ui.components

import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.x5.una.ui.components.button.UnaPrimaryButton
import ru.x5.una.ui.components.message.UnaMessageDuration
import ru.x5.una.ui.components.message.UnaMessageHost
import ru.x5.una.ui.components.message.UnaMessageHostState
import ru.x5.una.ui.components.message.UnaMessageResult
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.color.darkUnaColorSchema

@RunWith(RobolectricTestRunner::class)
class UnaUiComponentsTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `primary button calls onClick`() {
        var clicks = 0
        compose.setContent {
            UnaTheme { UnaPrimaryButton(text = AnnotatedString("Save"), onClick = { clicks++ }) }
        }
        compose.onNodeWithText("Save").performClick()
        // runOnIdle reads the counter after the click has been processed.
        compose.runOnIdle { assertEquals(1, clicks) }
    }

    @Test
    @Config(qualifiers = "night")
    fun `theme without a mode follows the system dark mode`() {
        var dark: Boolean? = null
        // Dark mode is detected by comparing the surface color with the dark schema's surface
        // color.
        compose.setContent { UnaTheme { dark = UnaTheme.colors.surface == darkUnaColorSchema().surface } }
        compose.runOnIdle { assertEquals(true, dark) }
    }

    @Test
    fun `a short message closes by itself while an indefinite one waits for its action`() {
        val hostState = UnaMessageHostState()
        lateinit var scope: CoroutineScope
        val results = mutableListOf<UnaMessageResult>()
        compose.mainClock.autoAdvance = false
        compose.setContent {
            scope = rememberCoroutineScope()
            UnaTheme { UnaMessageHost(hostState) }
        }
        // showMessage suspends until the message ends and returns how it ended, which is collected
        // in results.
        scope.launch { results += hostState.showMessage("Copied", duration = UnaMessageDuration.Short) }
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Copied").assertIsDisplayed()
        // Six seconds after launch, the short message is gone.
        compose.mainClock.advanceTimeBy(5_000)
        compose.onNodeWithText("Copied").assertDoesNotExist()

        // With an action label and no duration given, the message is expected to stay until its
        // action is clicked.
        scope.launch { results += hostState.showMessage("Offline", actionLabel = "Retry") }
        compose.mainClock.advanceTimeBy(15_000)
        compose.onNodeWithText("Offline").assertIsDisplayed()
        compose.onNodeWithText("Retry").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        assertEquals(listOf(UnaMessageResult.Dismissed, UnaMessageResult.ActionPerformed), results)
    }
}
