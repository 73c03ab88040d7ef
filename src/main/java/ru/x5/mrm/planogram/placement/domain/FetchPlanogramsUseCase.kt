/*
 * Loads the planograms for an item from the repository and maps each record into the domain model.
 */
package ru.x5.mrm.planogram.placement.domain

import ru.x5.mrm.planogram.placement.data.PlanogramRepository
import ru.x5.mrm.planogram.placement.domain.model.Planogram
import ru.x5.mrm.planogram.placement.domain.model.mapper.PlanogramMapper

class FetchPlanogramsUseCase(private val repository: PlanogramRepository) {

    /**
     * Suspends during the fetch, and map keeps the repository's order.
     */
    suspend operator fun invoke(itemId: String): List<Planogram> =
        repository.fetchPlanograms(itemId).map(PlanogramMapper)

}
