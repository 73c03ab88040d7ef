/*
 * Checks that a confirmation pushed into a Decompose dialog host is drawn by the renderer that
 * ProvideHaloMviDialogsRenderer installs in LocalMviDialogsRenderer, and that pressing a button
 * runs that button's callback and dismisses the dialog. The test builds a resumed lifecycle and
 * host, then composes content that watches the host's dialog slot. It shows the dialog once the UI
 * is idle and presses a button found by its text.
 */
package ru.x5.dalnetra.aura.common.base.presentation.mvidialogs

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.LocalMviDialogsRenderer
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DefaultDialogHostComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class HaloMviDialogsRendererTest {
    @get:Rule
    val compose = createComposeRule()

    @Before
    fun setUp() = ManifestProviders.install()

    @Test
    fun `a confirmation shown by a component is drawn as a Halo sheet and answers the pressed button`() {
        // The lifecycle is resumed before the host is built, so the host and any child it creates
        // run in an active lifecycle for the whole test.
        val lifecycle = LifecycleRegistry().apply { resume() }
        val host = DefaultDialogHostComponent(DefaultComponentContext(lifecycle))
        val pressed = mutableListOf<String>()
        compose.setContent {
            HaloTheme {
                ProvideHaloMviDialogsRenderer {
                    // subscribeAsState turns the slot into Compose state, so the content
                    // recomposes when showDialog fills the slot and again when the answer empties
                    // it; a child of any kind other than Confirmation draws nothing.
                    val slot = host.dialog.subscribeAsState().value
                    (slot.child?.instance as? DialogHostComponent.Child.Confirmation)?.let {
                        // The renderer is read from the composition local inside the provider, so
                        // whatever ProvideHaloMviDialogsRenderer puts there is what gets
                        // exercised.
                        LocalMviDialogsRenderer.current.ConfirmationDialog(it.component, androidx.compose.ui.Modifier, null)
                    }
                }
            }
        }
        // showDialog runs after the first composition, so the slot subscription already exists
        // when the child appears.
        compose.runOnIdle {
            host.showDialog(
                Dialog.Confirmation(
                    DialogConfig.Confirmation(message = "Delete the draft?", positiveButtonText = "Delete", negativeButtonText = "Keep"),
                    onPositiveButtonClicked = { pressed += "delete" },
                    onNegativeButtonClicked = { pressed += "keep" },
                ),
            )
        }
        compose.onNodeWithText("Delete the draft?").assertExists()
        compose.onNodeWithText("Keep").performClick()
        // The callback can run after performClick returns, so the test polls for up to a minute
        // before asserting which button was recorded.
        compose.waitUntil(60_000) { pressed.isNotEmpty() }
        assertEquals(listOf("keep"), pressed)
        // The message no longer being drawn shows that answering also takes the dialog out of the
        // host's slot.
        compose.onNodeWithText("Delete the draft?").assertDoesNotExist()
    }
}
