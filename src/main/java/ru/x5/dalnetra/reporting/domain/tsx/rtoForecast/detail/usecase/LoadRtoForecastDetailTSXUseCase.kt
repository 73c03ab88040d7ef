/*
 * Loads a first page of detail rows by packing the page and page size from the load parameters
 * into a PagingParams. It then forwards sort, period and sap unchanged to getDetailsInfo.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.model.RtoForecastDetailTSXDomainModel
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.model.RtoForecastDetailTSXLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.repository.RtoForecastTSXDetailRepository

class LoadRtoForecastDetailTSXUseCase(
    val repository: RtoForecastTSXDetailRepository
) {
    suspend operator fun invoke(loadParams: RtoForecastDetailTSXLoadParams): Result<RtoForecastDetailTSXDomainModel> {
        // The arguments are positional, so their order must match the getDetailsInfo signature:
        // paging, sort, period, sap.
        return repository.getDetailsInfo(
            PagingParams(loadParams.page, loadParams.pageSize),
            loadParams.sort, loadParams.period, loadParams.sap)
    }
}
