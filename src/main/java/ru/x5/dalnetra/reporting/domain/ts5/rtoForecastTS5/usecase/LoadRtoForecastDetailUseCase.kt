/*
 * Loads the full RTO forecast detail list by calling the repository's detail lookup with
 * PageInfo.allItems rather than a page the caller chooses.
 */
package ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.usecase

import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.models.RTOForecastDetailsDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.repository.RtoForecastTS5Repository
import ru.x5.dalnetra.reporting.domain.utils.PageInfo
import ru.x5.dalnetra.reporting.domain.utils.SortInfo

class LoadRtoForecastDetailUseCase(
    private val rtoForecastRepository: RtoForecastTS5Repository
) {
    /**
     * Sorting and sap pass through unchanged, so callers cannot request a single page here.
     */
    suspend operator fun invoke(sorting: SortInfo?, sap: String? = null):
            RTOForecastDetailsDomainModel = rtoForecastRepository.getDetailInfo(PageInfo.allItems, sorting, sap)
}
