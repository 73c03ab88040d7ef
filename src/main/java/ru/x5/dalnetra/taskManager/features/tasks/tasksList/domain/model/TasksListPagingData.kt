/*
 * Pairs a paging state of tasks with a flag saying whether some items are hidden.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model

import ru.x5.dalnetra.aura.common.pagination.base.PagingState

data class TasksListPagingData(
    val pagingState: PagingState<Task>,
    val hasHiddenItems: Boolean,
)
