/*
 * Wraps the repository's subscription in a use case that callers run like a function, so they get
 * the planogram list flow without holding the repository.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.list.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.list.model.Planogram
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.list.repository.PlanogramListRepository

@Deprecated("")
class SubscribeOnPlanogramsUseCase(
    private val planogramListRepository: PlanogramListRepository,
) {
    /**
     * Suspends only to obtain the flow; the repository's Flow is returned as is, and collecting it
     * is left to the caller.
     */
    suspend operator fun invoke(): Flow<List<Planogram>> = planogramListRepository.subscribeOnPlanograms()
}
