/*
 * Renders a snackbar host whose snackbars are drawn as HaloSnackbar with a title and one action
 * button. It then shows a message with an action label and clicks that button. The test checks
 * that the message appears, that showSnackbar returns ActionPerformed, and that the snackbar is
 * gone afterwards.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.snackbar

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class HaloSnackbarTest {
    @get:Rule
    val compose = createComposeRule()

    @Before
    fun setUp() = ManifestProviders.install()

    @Test
    fun theSnackbarHostShowsTheMessageAndItsActionReportsBack() {
        val hostState = SnackbarHostState()
        compose.setContent {
            HaloTheme {
                // The host draws each snackbar its state shows through this lambda, so the
                // button's performAction is what resumes the pending showSnackbar call.
                SnackbarHost(hostState) { data ->
                    HaloSnackbar(
                        title = { Text(data.visuals.message) },
                        buttons = {
                            HaloSnackbarButton(onClick = { data.performAction() }) {
                                Text(data.visuals.actionLabel.orEmpty())
                            }
                        },
                        colors = HaloSnackbarDefaults.errorColors(),
                    )
                }
            }
        }

        // showSnackbar suspends until the snackbar is dismissed or acted on, so it runs in its own
        // coroutine on the main dispatcher while the test drives the UI.
        val result = CoroutineScope(Dispatchers.Main).async {
            hostState.showSnackbar("Не удалось сохранить", actionLabel = "Повторить")
        }
        compose.onNodeWithText("Не удалось сохранить").assertExists()
        compose.onNodeWithText("Повторить").performClick()
        // Idling lets the coroutine finish after the click; getCompleted throws if the Deferred
        // has not completed yet.
        compose.waitForIdle()
        assertEquals(SnackbarResult.ActionPerformed, result.getCompleted())
        compose.onNodeWithText("Не удалось сохранить").assertDoesNotExist()
    }
}
