/*
 * Declares the request for one page of cafe losses detail for a store, with optional date range
 * and ordering.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.losses.detail.api

import ru.x5.dalnetra.reporting.data.tsx.cafe.losses.detail.model.CafeLossesDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

interface CafeLossesDetailApi {

    suspend fun getCafeLossesDetail(
        sapCode: String,
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        ordering: String?
    ): CafeLossesDetailResponse

}
