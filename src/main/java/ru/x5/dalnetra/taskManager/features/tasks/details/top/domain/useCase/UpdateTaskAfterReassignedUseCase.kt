/*
 * Suspends until TopTaskRepository finishes its post-reassignment update of the task with the
 * given id, and returns nothing to the caller.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.repository.TopTaskRepository

@Deprecated("")
class UpdateTaskAfterReassignedUseCase(
    private val repository: TopTaskRepository
) {
    suspend operator fun invoke(taskId: String) {
        repository.updateTaskAfterReassigned(taskId)
    }
}
