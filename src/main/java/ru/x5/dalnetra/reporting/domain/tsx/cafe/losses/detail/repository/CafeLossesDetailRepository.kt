/*
 * Defines the contract for fetching one page of cafe losses detail rows.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.repository

import kotlin.Result

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.model.CafeLossesDetail
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.model.CafeLossesSort

internal interface CafeLossesDetailRepository {

    /**
     * Dates and sort may be null, and the outcome, success or failure, is wrapped in a Result.
     */
    suspend fun getCafeLossesDetail(
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        sort: CafeLossesSort?
    ) : Result<CafeLossesDetail>
}
