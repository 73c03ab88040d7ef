/*
 * Defines the contract for loading one page of performance detail data and leaves the data source
 * to implementations.
 */
package ru.x5.dalnetra.reporting.domain.ts4.performance.detail.repository

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformancePeriod
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformanceSort
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformanceTableItem

interface PerformanceDetailRepository {
    /**
     * The dates and the sort are nullable, while the period is required. Success or failure comes
     * back through the returned Result.
     */
    suspend fun getPerformanceDetail(
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        sort: PerformanceSort?,
        period: PerformancePeriod
    ): Result<PerformanceTableItem>
}
