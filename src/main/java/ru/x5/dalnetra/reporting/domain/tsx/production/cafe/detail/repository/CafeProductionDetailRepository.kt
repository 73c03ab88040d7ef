/*
 * Declares the data source for paged, date-bounded, optionally sorted cafe production detail
 * loads.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.repository

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.model.CafeProductionDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.model.CafeProductionSort

interface CafeProductionDetailRepository {
    /**
     * Suspends until one page is fetched; null startDt, endDt or sort are allowed, and the
     * implementing class decides their meaning.
     */
    suspend fun getDetail(
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        sort: CafeProductionSort?,
    ): CafeProductionDetailModel
}
