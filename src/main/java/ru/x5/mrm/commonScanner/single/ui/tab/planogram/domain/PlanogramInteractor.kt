/*
 * Fetches planogram entries for a PLU and reduces them to one domain Planogram, or null when there
 * is none.
 */
package ru.x5.mrm.commonScanner.single.ui.tab.planogram.domain

import ru.x5.mrm.commonScanner.single.ui.tab.planogram.data.PlanogramRepository
import ru.x5.mrm.commonScanner.single.ui.tab.planogram.domain.mapper.PlanogramResponsesToPlanogramMapper
import ru.x5.mrm.commonScanner.single.ui.tab.planogram.domain.model.Planogram

class PlanogramInteractor(
    private val repository: PlanogramRepository,
) {

    /**
     * Returns null when the repository yields an empty list; exceptions from the fetch are not
     * caught here.
     */
    suspend fun fetchPlanogram(plu: String): Planogram? {
        return PlanogramResponsesToPlanogramMapper(
            repository.fetchPlanogram(plu)
        )
    }
}
