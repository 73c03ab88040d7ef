/*
 * Asks the repository to update a task after reassignment and suspends until that call returns.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.repository.COTaskRepository

class UpdateTaskAfterReassignedUseCase(
    private val repository: COTaskRepository
) {
    suspend operator fun invoke(
        taskId: String
    ) {
        repository.updateTaskAfterReassigned(taskId)
    }
}
