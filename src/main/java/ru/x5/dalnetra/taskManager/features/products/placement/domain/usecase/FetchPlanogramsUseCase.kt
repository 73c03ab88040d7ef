/*
 * Loads the planograms for an item from PlanogramRepository and maps each one through
 * PlanogramMapper into a domain Planogram.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.domain.usecase

import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.Planogram
import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.mapper.PlanogramMapper
import ru.x5.dalnetra.taskManager.features.products.placement.domain.repository.PlanogramRepository

class FetchPlanogramsUseCase(
    private val repository: PlanogramRepository,
) {

    suspend operator fun invoke(itemId: String): List<Planogram> {
        // The result keeps the order and count of the repository list, and an empty list gives an
        // empty result.
        return repository.fetchPlanograms(itemId).map {
            PlanogramMapper(it)
        }
    }
}
