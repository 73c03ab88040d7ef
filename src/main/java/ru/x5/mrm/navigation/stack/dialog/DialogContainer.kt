/*
 * Shows a stack navigator's current dialog entry in a platform dialog window configured from that
 * entry's options, and pops the stack when the window asks to be dismissed. Changes of entry are
 * animated, and each shown node gets a lifecycle owner from the lifecycle manager, provided around
 * its content.
 */
package ru.x5.mrm.navigation.stack.dialog

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import ru.x5.mrm.navigation.core.lifecycle.LifecycleManager
import ru.x5.mrm.navigation.core.navhost.NavHostEntry
import ru.x5.mrm.navigation.slot.dialog.DialogOptions
import ru.x5.mrm.navigation.stack.StackNavigator

@Composable
@Deprecated("Will be deleted soon. Use slot navigation instead")
fun StackNavigator.DialogContainer(
    dialogEntry: NavHostEntry?,
    lifecycleManager: LifecycleManager,
    dialogContent: @Composable (Dialog) -> Unit
) {
    // With no dialog entry nothing is composed, so no window appears.
    dialogEntry ?: return
    // Recomputed only when the entry changes; a node that is not a Dialog gets default options.
    val dialogOptions = remember(dialogEntry) {
        (dialogEntry.node as? Dialog)?.options ?: DialogOptions()
    }
    Dialog(
        onDismissRequest = {
            pop()
        },
        properties = dialogOptions.toDialogProperties()
    ) {
        AnimatedContent(dialogEntry, label = "DialogContainer") { dialogNode ->
            val lifecycleOwner =
                remember(dialogNode) {
                    lifecycleManager.getOrCreateLifecycleOwner(dialogNode)
                }
            lifecycleOwner.LocalProvider {
                dialogContent(dialogNode.node as Dialog)
                // When this leaves composition the lifecycle manager is told a node was disposed;
                // a new manager or owner restarts the effect.
                DisposableEffect(lifecycleManager, lifecycleOwner) {
                    onDispose {
                        lifecycleManager.onNodeDispose()
                    }
                }
            }
        }
    }
}

private fun DialogOptions.toDialogProperties(): DialogProperties {
    return DialogProperties(
        dismissOnBackPress = this.dismissOnBackPress,
        dismissOnClickOutside = this.dismissOnClickOutside,
        securePolicy = this.secureFlagPolicy
    )
}
