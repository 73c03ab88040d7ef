/*
 * Tells the repository to update a task by id after reassignment, forwarding the id and suspending
 * until the repository call finishes.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.UnaMigrationPlanogramTaskRepository

@Deprecated("")
class UpdateTaskAfterReassignedUseCase(private val repository: UnaMigrationPlanogramTaskRepository) {
    suspend operator fun invoke(taskId: String) {
        repository.updateTaskAfterReassigned(taskId)
    }
}
