/*
 * Invokable wrapper over the repository's suspending fetch by id; it returns Unit, so no loaded
 * details come back from this call.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.repository.PlanogramDetailsRepository

@Deprecated("")
class FetchPlanogramsDetailsUseCase(
    private val repository: PlanogramDetailsRepository
) {
    suspend operator fun invoke(id: String) {
        return repository.fetchPlanogramDetails(id)
    }
}
