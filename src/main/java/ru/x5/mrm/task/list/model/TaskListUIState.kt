/*
 * Task list render state: header and task items, the active list kind, and both totals.
 */
package ru.x5.mrm.task.list.model

import ru.x5.mrm.pagination.ui.model.PagingUiState

data class TaskListUIState(
    val pagingState: PagingUiState<UiTaskListItem>,
    val isStoreTasks: Boolean,
    val myTaskCount: Int,
    val storeTaskCount: Int
)
