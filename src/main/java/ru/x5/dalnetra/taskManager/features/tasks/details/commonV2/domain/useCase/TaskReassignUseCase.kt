/*
 * Wraps TasksRepository.reassign as an invokable use case, so callers run it like a function and
 * suspend until the repository call finishes.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.repository.TasksRepository

internal class TaskReassignUseCase(
    private val tasksRepository: TasksRepository
) {
    /**
     * Passes both arguments straight through, and any exception from the repository reaches the
     * caller unchanged.
     */
    suspend operator fun invoke(taskId: String, newAssignee: Long) {
        tasksRepository.reassign(taskId, newAssignee)
    }
}
