package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.activation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Helper extension to hide bottom sheet and then invoke cancel callback
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun SheetState.hideSheetThenCancel(onCancelClick: () -> Unit) {
    // hide() suspends until the sheet is hidden; if this coroutine is cancelled first,
    // onCancelClick never runs.
    hide()
    onCancelClick()
}
