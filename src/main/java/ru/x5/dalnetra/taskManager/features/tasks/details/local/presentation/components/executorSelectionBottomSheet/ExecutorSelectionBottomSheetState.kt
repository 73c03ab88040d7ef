/*
 * Immutable state for the sheet content. Both fields default to null, which means no current
 * executor and no option chosen.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.executorSelectionBottomSheet

data class ExecutorSelectionBottomSheetState(
    val currentExecutor: ExecutorSelectionCurrentExecutor? = null,
    val selectedOption: ExecutorSelectionOption? = null
)
