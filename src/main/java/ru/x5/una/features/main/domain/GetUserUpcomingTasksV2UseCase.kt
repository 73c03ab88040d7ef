/*
 * Loads the upcoming task list and the user's total task counter in parallel inside one
 * coroutineScope, then combines them into an UpcomingTasks value. The task list is required: if it
 * fails, the whole call fails and the scope cancels the counter request. Unlike the first version,
 * this one does not switch dispatchers and runs on the caller's context.
 */
package ru.x5.una.features.main.domain

import java.util.concurrent.CancellationException

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import ru.x5.una.features.main.domain.model.UpcomingTasks
import ru.x5.una.features.tasks.common.domain.model.TasksOrder
import ru.x5.una.features.tasks.common.domain.useCase.GetTasksUseCase
import ru.x5.una.features.tasks.common.domain.useCase.GetUserTasksTotalCounterUseCase

private const val USER_UPCOMING_TASKS_COUNT = 3

class GetUserUpcomingTasksV2UseCase(
    private val getTasksUseCase: GetTasksUseCase,
    private val getUserTasksTotalCounterUseCase: GetUserTasksTotalCounterUseCase,
) {
    suspend operator fun invoke(): UpcomingTasks = coroutineScope {
        val tasks = async {
            getTasksUseCase(
                true,
                false,
                USER_UPCOMING_TASKS_COUNT,
                TasksOrder.DEADLINE_ASC,
                null,
            )
        }
        // The counter is optional: failures yield null, cancellation is propagated
        val tasksCount = async {
            runCatching { getUserTasksTotalCounterUseCase() }
                .onFailure { if (it is CancellationException) throw it }
                .getOrNull()
        }

        // Only the tasks await can throw an ordinary error. The counter await rethrows only
        // cancellation and otherwise yields null.
        UpcomingTasks(tasks.await(), tasksCount.await())
    }
}
