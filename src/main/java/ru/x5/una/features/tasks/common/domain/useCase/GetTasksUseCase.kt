/*
 * Forwards a task-list request, with its open/store flags, page size, optional order and optional
 * search text, to the repository on Dispatchers.Default.
 */
package ru.x5.una.features.tasks.common.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.features.tasks.common.domain.model.Task
import ru.x5.una.features.tasks.common.domain.model.TasksOrder
import ru.x5.una.features.tasks.common.domain.repository.TasksCommonRepository

class GetTasksUseCase(private val tasksCommonRepository: TasksCommonRepository) {
    /**
     * Invoked like a function, for example getTasks(true, false, 20, null, null), which asks for
     * the list with no order and no search text.
     */
    suspend operator fun invoke(
        isOpenTasks: Boolean,
        isStoreTasks: Boolean,
        pageSize: Int,
        order: TasksOrder?,
        searchQuery: String?,
    ): List<Task> {
        // Named arguments keep the two adjacent Boolean flags from being swapped on the way to the
        // repository.
        return withContext(Dispatchers.Default) {
            tasksCommonRepository.getTasks(
                isOpenTasks = isOpenTasks,
                isStoreTasks = isStoreTasks,
                pageSize = pageSize,
                order = order,
                searchQuery = searchQuery,
            )
        }
    }
}
