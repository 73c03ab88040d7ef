/*
 * Shows the slot navigator's current node inside a Compose dialog, and the dialog's dismiss
 * request calls the navigator's hide.
 */
package ru.x5.mrm.navigation.slot.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ru.x5.mrm.navigation.slot.SlotNavigator
import ru.x5.mrm.navigation.slot.container.NavigatorContainer

@Composable
fun DialogNavigationHost(
    navigator: SlotNavigator,
    content: @Composable (DialogNavigationNode) -> Unit
) {
    navigator.NavigatorContainer { node ->
        val dialogScreen = node as DialogNavigationNode? ?: return@NavigatorContainer
        // The options are rebuilt only when the node changes, and a node without options gets both
        // dismiss flags set to true.
        val dialogOptions = remember(dialogScreen) { dialogScreen.options ?: DialogOptions() }
        Dialog(
            onDismissRequest = remember(navigator) { navigator::hide },
            properties = dialogOptions.toDialogProperties()
        ) {
            content(dialogScreen)
        }
    }
}

private fun DialogOptions.toDialogProperties() = DialogProperties(
    dismissOnBackPress = dismissOnBackPress,
    dismissOnClickOutside = dismissOnClickOutside
)
