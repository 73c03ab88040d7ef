/*
 * Fetches the user's upcoming tasks by delegating to GetTasksUseCase on the Default dispatcher. It
 * requests a count of three, ordered by ascending deadline.
 */
package ru.x5.una.features.main.domain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.una.features.tasks.common.domain.model.Task
import ru.x5.una.features.tasks.common.domain.model.TasksOrder
import ru.x5.una.features.tasks.common.domain.useCase.GetTasksUseCase

/**
 * Private to this file, so the same-named constant in the V2 use case does not clash.
 */
private const val USER_UPCOMING_TASKS_COUNT = 3

class GetUserUpcomingTasksUseCase(
    private val getTasksUseCase: GetTasksUseCase,
) {
    suspend operator fun invoke(): List<Task> =
        withContext(Dispatchers.Default) {
            getTasksUseCase(
                true,
                false,
                USER_UPCOMING_TASKS_COUNT,
                TasksOrder.DEADLINE_ASC,
                null,
            )
        }
}
