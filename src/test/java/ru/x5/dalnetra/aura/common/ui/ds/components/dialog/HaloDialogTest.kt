/*
 * Tests HaloDialog through its HaloDialogState factories. An error state shows its title,
 * description and buttons. A button click goes to that button's handler, and the tagged close
 * button calls onDismissRequest. A loading state built without a dismiss callback renders its root
 * but no close button. A pure helper decides when the dialog needs extra top padding for a close
 * button.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.dialog

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class HaloDialogTest {
    @get:Rule
    val compose = createComposeRule()

    @Before
    fun setUp() = ManifestProviders.install()

    @Test
    fun anErrorDialogShowsItsTextAndButtonsAndClosesThroughItsCloseButton() {
        var retried = 0
        var dismissed = 0
        compose.setContent {
            HaloTheme {
                HaloDialog(
                    state = HaloDialogState.error(
                        onDismissRequest = { dismissed++ },
                        title = "Ошибка загрузки",
                        description = "Попробуйте ещё раз",
                        buttons = listOf(HaloDialogState.Button(text = "Повторить", onClick = { retried++ })),
                    ),
                )
            }
        }

        compose.onNodeWithText("Ошибка загрузки").assertExists()
        compose.onNodeWithText("Попробуйте ещё раз").assertExists()
        // The action button and the close button are clicked one after the other; each has its own
        // counter.
        compose.onNodeWithText("Повторить").performClick()
        compose.onNodeWithTag("HaloDialog_CloseButton").performClick()
        assertEquals(1, retried)
        // Clicking the action button did not dismiss the dialog; only the close button did, once.
        assertEquals(1, dismissed)
    }

    @Test
    fun withoutADismissCallbackThereIsNoCloseButton() {
        compose.setContent {
            HaloTheme { HaloDialog(state = HaloDialogState.loading()) }
        }
        // The tags are searched in the unmerged tree, so tagged children inside merged nodes are
        // still found.
        compose.onNodeWithTag("HaloDialog_Root", useUnmergedTree = true).assertExists()
        // With no dismiss callback there is nothing for a close button to call, and none is
        // composed.
        compose.onNodeWithTag("HaloDialog_CloseButton", useUnmergedTree = true).assertDoesNotExist()
    }

    @Test
    fun onlyAMissingTitleWithACloseButtonNeedsTheSafeTopPadding() {
        // Extra padding applies only when there is a close button and no title above it.
        assertTrue(useCloseButtonSafeTopPadding(hasTitle = false, hasCloseButton = true))
        assertFalse(useCloseButtonSafeTopPadding(hasTitle = true, hasCloseButton = true))
        assertFalse(useCloseButtonSafeTopPadding(hasTitle = false, hasCloseButton = false))
    }
}
