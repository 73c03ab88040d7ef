/*
 * Contract for loading one page of cafe RTO completion detail for a store, with an optional date
 * range and ordering passed as strings.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.detail.api

import ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.detail.model.RtoCompleteDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

interface RtoCompleteDetailApi {

    suspend fun getRtoCompleteDetail(
        sapCode: String,
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        ordering: String?,
    ): RtoCompleteDetailResponse
}
