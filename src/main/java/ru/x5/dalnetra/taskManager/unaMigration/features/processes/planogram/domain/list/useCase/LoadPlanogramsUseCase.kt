/*
 * Wraps the repository's load call in a use case that callers run like a function.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.list.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.list.repository.PlanogramListRepository

@Deprecated("")
class LoadPlanogramsUseCase(
    private val planogramListRepository: PlanogramListRepository,
) {
    /**
     * Returns whatever loadPlanograms returns and adds no handling of failures.
     */
    suspend operator fun invoke() = planogramListRepository.loadPlanograms()

}
