package ru.x5.dalnetra.reporting.data.ts4.performance.detail.api

import ru.x5.dalnetra.reporting.data.ts4.performance.detail.model.PerformanceDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformancePeriod

/**
 * Интерфейс запроса детализации производительности.
 */
interface PerformanceDetailApi {

    /**
     * Получение детализации производительности за период.
     */
    suspend fun getPerformanceDetail(
        sapCode: String,
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        ordering: String?,
        period: PerformancePeriod
    ): PerformanceDetailResponse
}
