/*
 * Hides the reason-select bottom sheet, then sends the cancel intent once the sheet is fully
 * hidden.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.reasonSelect

import androidx.compose.material3.SheetState

internal suspend fun hideSheetThenCancel(
    bottomSheetState: SheetState,
    onIntent: (ReasonSelectBottomSheetComponent.Intent) -> Unit,
) {
    // Suspends until the hide finishes; if the coroutine is cancelled here, the intent is never
    // sent.
    bottomSheetState.hide()
    onIntent(ReasonSelectBottomSheetComponent.Intent.CancelClick)
}
