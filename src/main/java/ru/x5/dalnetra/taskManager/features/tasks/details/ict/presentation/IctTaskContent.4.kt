/*
 * Shows a modal bottom sheet listing the subtask reject reasons from the component's state and
 * turns user actions into intents posted to the component. Tapping a row selects that reason, and
 * a dismiss request asks the component to hide the sheet with an outside source.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.IctDismissSource

/**
 * Only posts the selection; nothing here closes the sheet.
 */
private fun selectRejectReason(
    component: IctTaskComponent,
    reason: TaskRejectReason,
) {
    component.postIntent(IctTaskComponent.Intent.SelectRejectReason(reason))
}



@Composable
private fun ShowSubtaskRejectBottomSheet(
    component: IctTaskComponent,
) {
    // With no half-open stop, the expand() call below goes straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Open the sheet fully as soon as it enters the composition
    LaunchedEffect(Unit) {
        sheetState.expand()
    }

    // Remembered per component so the dismiss lambda keeps its identity across recompositions;
    // every dismiss request is tagged OUTSIDE.
    val rejectSubtaskBottomSheetState =
        remember(component) {
            {
                component.postIntent(
                    IctTaskComponent.Intent.HideSubtaskRejectBottomSheet(IctDismissSource.OUTSIDE)
                )
            }
        }

    HaloModalBottomSheet(
        sheetState = sheetState,
        isCanBeDismissed = true,
        onDismissRequest = rejectSubtaskBottomSheetState,
    ) {
        // Rows follow the list order, and an empty list leaves the sheet blank.
        component.state.subtaskRejectReasons.forEach { rejectReason ->
            HaloBottomSheetCellContent(
                title = rejectReason.rejectReason,
                isDividerVisible = true,
                textStyle = HaloTheme.typography.subhead1Medium,
                onCellClick = remember(rejectReason) {
                    { selectRejectReason(component, rejectReason) }
                },
            )
        }
    }
}
