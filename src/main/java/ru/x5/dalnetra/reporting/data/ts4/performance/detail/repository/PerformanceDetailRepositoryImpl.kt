/*
 * Loads the performance detail table for whichever store is current and returns it as a Result. It
 * reads the store's SAP code from CurrentStoreProvider and sends it to PerformanceDetailApi as
 * text, together with the paging, dates, sort and period. The API response goes through
 * PerformanceDetailMapper to become the domain item. Any exception thrown on the way is captured
 * as a failed Result and is not rethrown.
 */
package ru.x5.dalnetra.reporting.data.ts4.performance.detail.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts4.performance.detail.api.PerformanceDetailApi
import ru.x5.dalnetra.reporting.data.ts4.performance.detail.mapper.PerformanceDetailMapper
import ru.x5.dalnetra.reporting.data.ts4.performance.detail.mapper.PerformanceSortMapper
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformancePeriod
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformanceSort
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformanceTableItem
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.repository.PerformanceDetailRepository

class PerformanceDetailRepositoryImpl(
    private val performanceDetailApi: PerformanceDetailApi,
    private val storeProvider: CurrentStoreProvider
) : PerformanceDetailRepository {

    override suspend fun getPerformanceDetail(
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        sort: PerformanceSort?,
        period: PerformancePeriod
    ): Result<PerformanceTableItem> =
        runCatching {
            // When the sort is null, no mapping happens and the API gets null. The start and end
            // dates are passed through unchanged.
            performanceDetailApi.getPerformanceDetail(
                storeProvider.getCurrentSapCode().toString(),
                paging,
                startDt,
                endDt,
                sort?.let(PerformanceSortMapper),
                period
            ).run(PerformanceDetailMapper)
        }
}
