/*
 * Turns the repository's stream of task paging states into paging data that leaves out tasks of
 * hidden types and flags whether any were dropped. The hidden types are read once per collection
 * and then applied to every emitted state.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.Task
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.TasksListPagingData
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.repository.TasksListRepository

internal class TasksListSubscribePagingUseCase(
    private val repository: TasksListRepository,
    private val getHiddenTaskTypesUseCase: GetHiddenTaskTypesUseCase,
) {
    operator fun invoke(): Flow<TasksListPagingData> {
        // The repository is asked for its stream when invoke is called, not when the returned flow
        // is collected.
        val pagingData: Flow<PagingState<Task>> = repository.subscribeOnTasksPagingData()
        return flow {
            // Read inside the builder, so each collector gets the hidden types once; later changes
            // aren't picked up until it collects again.
            val hiddenTaskTypes = getHiddenTaskTypesUseCase()
            emitAll(pagingData.map {
                // With nothing hidden, the state passes through unchanged and the flag is false.
                if (hiddenTaskTypes.isEmpty()) {
                    TasksListPagingData(it, false)
                } else {
                    // Drop tasks of hidden types and report whether anything was removed
                    val filteredTasks = it.items.filterNot { task -> hiddenTaskTypes.contains(task.taskType) }
                    // For example, 10 items with 3 hidden leaves 7, so the flag is true.
                    TasksListPagingData(
                        it.copy(items = filteredTasks),
                        filteredTasks.size < it.items.size
                    )
                }
            })
        }
    }
}
