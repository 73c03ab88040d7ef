/*
 * Holds composable lambdas for the selection bottom sheet. Two of them are button labels that read
 * localized strings and color them from the theme. The third is a preview body that builds a state
 * with every manual inventory type unchecked and renders SelectionBottomSheet with do-nothing
 * callbacks. Because the lambdas are object properties, each one is created once and reused
 * wherever the object is read.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.selection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.Res
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__selection_bottom_sheet_continue_button
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__selection_bottom_sheet_decline_button

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiLocalInventorySelection
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiManualLocalInventoryType

internal object ComposableSingletonsSelectionBottomSheetComponentContent {

    /**
     * The label uses onPrimaryContainer and the continue label uses onPrimary, so each matches the
     * Material 3 content color for a different button background.
     */
    val declineButtonText: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.features_local_inventory_schedule__selection_bottom_sheet_decline_button),
            color = HaloTheme.colors.onPrimaryContainer,
        )
    }

    val continueButtonText: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.features_local_inventory_schedule__selection_bottom_sheet_continue_button),
            color = HaloTheme.colors.onPrimary,
        )
    }

    // Preview content: every option unchecked, all callbacks no-ops
    val selectionBottomSheetPreview: @Composable FlowColumnScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The preview builds one row per enum constant, in declaration order. Adding a value
            // to UiManualLocalInventoryType therefore adds a row to the preview without any change
            // here.
            val selection = UiManualLocalInventoryType.entries.map { type ->
                UiLocalInventorySelection(
                    type = type,
                    checked = false,
                )
            }
            val state = SelectionBottomSheetComponent.State(items = selection)
            // remember keeps the same empty lambda instances across recompositions, so
            // SelectionBottomSheet receives unchanged callback parameters each time.
            val onOptionClick: (UiManualLocalInventoryType) -> Unit = remember { {} }
            val onDismiss: () -> Unit = remember { {} }
            val onConfirm: () -> Unit = remember { {} }
            SelectionBottomSheet(
                state = state,
                onOptionClick = onOptionClick,
                onDismiss = onDismiss,
                onConfirm = onConfirm,
            )
        }
    }
}
