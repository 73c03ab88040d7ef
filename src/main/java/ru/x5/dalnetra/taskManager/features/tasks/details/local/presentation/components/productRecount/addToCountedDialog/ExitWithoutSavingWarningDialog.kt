/*
 * Shows an error-styled dialog asking whether to leave without saving, with title, description and
 * button texts loaded from string resources. The secondary button calls onCancel and the primary
 * button calls onExit. A dismiss request also routes to onCancel, so closing the dialog any other
 * way counts as choosing cancellation.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.addToCountedDialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_cancellation
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_entered_data_wont_be_taken
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_exit
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_wanna_exit_without_saving
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState

/**
 * Callers supply both actions; modifier goes straight to HaloDialog and defaults to an empty
 * Modifier.
 */
@Composable
fun ExitWithoutSavingWarningDialog(
    onCancel: () -> Unit,
    onExit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the exit button has isPrimary set, and onCancel is reused for both the cancellation
    // button and onDismissRequest, so those two paths always run the same callback.
    HaloDialog(
        state = HaloDialogState.error(
            title = stringResource(Res.string.local_inventory_wanna_exit_without_saving),
            description = stringResource(Res.string.local_inventory_entered_data_wont_be_taken),
            buttons = listOf(
                HaloDialogState.Button(
                    text = stringResource(Res.string.local_inventory_cancellation),
                    onClick = onCancel,
                    isPrimary = false,
                ),
                HaloDialogState.Button(
                    text = stringResource(Res.string.local_inventory_exit),
                    onClick = onExit,
                    isPrimary = true,
                ),
            ),
            onDismissRequest = onCancel,
        ),
        modifier = modifier,
    )
}
