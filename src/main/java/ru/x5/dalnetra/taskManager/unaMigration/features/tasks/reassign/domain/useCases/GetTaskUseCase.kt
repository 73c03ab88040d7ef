/*
 * Exposes the repository's single-task lookup as a callable object, so callers write useCase(id).
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.repository.ReassignRepository

@Deprecated("")
class GetTaskUseCase(
    private val reassignRepository: ReassignRepository,
) {

    /**
     * Adds no logic beyond delegation.
     */
    suspend operator fun invoke(id: String) = reassignRepository.getTask(id)
}
