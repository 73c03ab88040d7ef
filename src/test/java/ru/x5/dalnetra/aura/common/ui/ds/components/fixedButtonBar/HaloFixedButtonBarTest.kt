/*
 * Tests HaloFixedButtonBar with large buttons placed in its content slot. The first test checks
 * that the topContent text appears and that each button's clicks go to its own handler. The second
 * test keeps a loading flag in snapshot state, read during composition. While loading, the button
 * is disabled, shows a progress indicator in place of its label and ignores a click. After the
 * flag is cleared, the button recomposes as enabled, shows its label and takes one click.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class HaloFixedButtonBarTest {
    @get:Rule
    val compose = createComposeRule()

    @Before
    fun setUp() = ManifestProviders.install()

    @Test
    fun theBarsButtonsTakeTheirClicks() {
        var cleared = 0
        var applied = 0
        compose.setContent {
            HaloTheme {
                HaloFixedButtonBar(topContent = { Text("Total: 3") }) {
                    // Equal weights give the two buttons equal shares of the bar.
                    HaloSecondaryLargeButton(onClick = { cleared++ }, modifier = Modifier.weight(1f)) { Text("Clear") }
                    HaloPrimaryLargeButton(onClick = { applied++ }, modifier = Modifier.weight(1f)) { Text("Apply") }
                }
            }
        }

        compose.onNodeWithText("Total: 3").assertExists()
        compose.onNodeWithText("Apply").performClick()
        compose.onNodeWithText("Apply").performClick()
        compose.onNodeWithText("Clear").performClick()
        // Two Apply clicks and one Clear click are counted separately, so each button reached only
        // its own handler.
        assertEquals(2, applied)
        assertEquals(1, cleared)
    }

    @Test
    fun aButtonLoadingOrDisabledTakesNoClicksUntilEnabledAgain() {
        // The state lives outside setContent, so the write further down recomposes the bar.
        var loading by mutableStateOf(true)
        var printed = 0
        compose.setContent {
            HaloTheme {
                HaloFixedButtonBar {
                    // the screens' form: disabled while loading, with a progress in place of the label
                    HaloPrimaryLargeButton(
                        onClick = { printed++ },
                        modifier = Modifier.weight(1f).testTag("print"),
                        enabled = !loading,
                    ) {
                        // The progress indicator replaces the label, so no "Print" text exists
                        // while loading.
                        if (loading) CircularProgressIndicator(Modifier.size(20.dp)) else Text("Print")
                    }
                }
            }
        }

        // A click is still sent to the disabled button; the count check below shows it was
        // ignored.
        compose.onNodeWithTag("print").assertIsNotEnabled().performClick()
        // The indicator is found by its ProgressBarRangeInfo semantics in the unmerged tree,
        // because the button merges its children's semantics.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo), useUnmergedTree = true)
            .assertExists()
        assertEquals(0, printed)

        // The compose rule waits for the resulting recomposition before the next lookup.
        loading = false
        compose.onNodeWithTag("print").assertIsEnabled().performClick()
        compose.onNodeWithText("Print").assertExists()
        // Exactly one click is counted, so the click made while disabled was not held back and
        // delivered later.
        assertEquals(1, printed)
    }
}
