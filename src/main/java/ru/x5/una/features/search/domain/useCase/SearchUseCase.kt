/*
 * Runs one search over tasks, task groups and processes on the Default dispatcher and bundles the
 * three lists into a SearchResult. The task use case receives the query itself, while the group
 * and process lists it gets back are filtered here by case-insensitive name substring. The three
 * calls run one after another, not in parallel.
 */
package ru.x5.una.features.search.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.features.processes.common.domain.useCase.GetAvailableProcessesUseCase
import ru.x5.una.features.search.domain.model.SearchResult
import ru.x5.una.features.tasks.common.domain.useCase.GetAvailableTaskGroupsUseCase
import ru.x5.una.features.tasks.common.domain.useCase.GetTasksUseCase

class SearchUseCase(
    private val getTasksUseCase: GetTasksUseCase,
    private val getProcessesUseCase: GetAvailableProcessesUseCase,
    private val getTasksGroupsUseCase: GetAvailableTaskGroupsUseCase,
) {

    suspend operator fun invoke(
        searchQuery: String,
        pageSize: Int,
    ): SearchResult = withContext(Dispatchers.Default) {
        // The backend matches the query; processed and canceled tasks are included (not only open ones), the store's
        // tasks unfiltered.
        val tasks = getTasksUseCase(
            isOpenTasks = false,
            isStoreTasks = true,
            pageSize = pageSize,
            order = null,
            searchQuery = searchQuery,
        )
        // An empty query keeps every group and process, because contains with an empty string
        // returns true.
        val taskGroups = getTasksGroupsUseCase()
            .filter { it.name.contains(searchQuery, true) }
        val processes = getProcessesUseCase()
            .filter { it.name.contains(searchQuery, true) }

        SearchResult(tasks, taskGroups, processes)
    }
}
