/*
 * Exposes the repository's combined read of a task and its employees as a callable use case that
 * returns one TaskWithEmployees.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.repository.ReassignRepository

@Deprecated("")
class GetTaskWithEmployeesUseCase(
    private val reassignRepository: ReassignRepository,
) {

    suspend operator fun invoke(id: String) =
        reassignRepository.getTaskWithEmployees(id)
}
