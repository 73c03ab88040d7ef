/*
 * Holds ready-made composable lambdas for the confirm-create bottom sheet. Two of them are button
 * labels, each read from a string resource and tinted with a theme color. The third is a preview
 * that draws CreateBottomSheet inside a full-size padded box. Each lambda is built once as a field
 * of the object and shared by whoever reads it.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.confirmCreate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.Res
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_task_accept_button
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_task_decline_button

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object `ComposableSingletons$ConfirmCreateBottomSheetComponentContentKt` {

    /**
     * Decline label, tinted onPrimaryContainer, which matches a primary-container button surface
     * and sets it apart from the accept label.
     */
    internal val `lambda$-1828304936`: @Composable () -> Unit = {
        Text(
            text = stringResource(resource = Res.string.features_local_inventory_schedule__create_task_decline_button),
            color = HaloTheme.colors.onPrimaryContainer,
        )
    }

    /**
     * Accept label, tinted onPrimary for a button filled with the primary color.
     */
    internal val `lambda$208349327`: @Composable () -> Unit = {
        Text(
            text = stringResource(resource = Res.string.features_local_inventory_schedule__create_task_accept_button),
            color = HaloTheme.colors.onPrimary,
        )
    }

    // Preview of the bottom sheet in its idle state with no-op callbacks
    internal val `lambda$1569998421`: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(HaloTheme.colors.surfaceContainer)
                .padding(8.dp),
        ) {
            // The arguments are positional, so the state and the two empty callbacks must follow
            // the order of CreateBottomSheet's parameters.
            CreateBottomSheet(
                ConfirmCreateBottomSheetComponent.State(isLoading = false),
                {},
                {},
            )
        }
    }
}
