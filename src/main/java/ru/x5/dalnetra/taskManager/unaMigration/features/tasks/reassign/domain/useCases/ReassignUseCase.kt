/*
 * Exposes the repository's reassign operation as a callable use case that returns Unit and adds no
 * checks.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.repository.ReassignRepository

@Deprecated("")
class ReassignUseCase(
    private val reassignRepository: ReassignRepository,
) {

    /**
     * The arguments go in the same order as in reassign: task id first, then the Int employee id.
     */
    suspend operator fun invoke(taskId: String, employeeId: Int) {
        reassignRepository.reassign(taskId, employeeId)
    }
}
