/*
 * Passes a task id to the repository's update-after-reassignment call and returns its Unit result.
 * It does nothing else.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.repository.ExpirationDateRepository

@Deprecated("")
class UpdateTaskAfterReassignedUseCase constructor(
    private val repository: ExpirationDateRepository
){
    suspend operator fun invoke(id: String) = repository.updateTaskAfterReassigned(id)
}
