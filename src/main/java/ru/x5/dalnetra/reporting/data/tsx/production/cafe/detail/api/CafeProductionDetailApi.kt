/*
 * Declares the suspend call that fetches one page of a store's cafe production detail, filtered by
 * an optional date range and server-side ordering.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cafe.detail.api

import ru.x5.dalnetra.reporting.data.tsx.production.cafe.detail.model.CafeProductionDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

interface CafeProductionDetailApi {
    suspend fun getDetail(
        sapCode: String,
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        ordering: String?,
    ): CafeProductionDetailResponse
}
