/*
 * Invokable wrapper that hands back the repository's Flow of planogram details for a given id.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.model.PlanogramDetails
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.repository.PlanogramDetailsRepository

@Deprecated("")
class SubscribeOnPlanogramDetailsUseCase(
    private val repository: PlanogramDetailsRepository
) {
    /**
     * Marked suspend although the repository call is not, so callers need a coroutine even just to
     * obtain the Flow.
     */
    suspend operator fun invoke(id: String): Flow<PlanogramDetails> {
       return repository.subscribeOnPlanogramDetails(id)
    }
}
