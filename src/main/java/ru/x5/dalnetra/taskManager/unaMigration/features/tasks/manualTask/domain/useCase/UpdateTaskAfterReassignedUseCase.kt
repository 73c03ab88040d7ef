/*
 * Forwards a task id to ManualTaskRepository.updateTaskAfterReassigned and suspends until that
 * call returns.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.repository.ManualTaskRepository

class UpdateTaskAfterReassignedUseCase(private val repository: ManualTaskRepository) {

    suspend operator fun invoke(taskId: String) = repository.updateTaskAfterReassigned(taskId)
}
