/*
 * Declares a suspending fetch of one page of cafe front margin detail for a store, selected by SAP
 * code, optionally narrowed by dates and ordering.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.detail.api

import ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.detail.model.CafeFrontMarginDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

interface CafeFrontMarginDetailApi {
    suspend fun getCafeFrontMarginDetail(
        sapCode: String,
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        ordering: String?,
    ): CafeFrontMarginDetailResponse
}
