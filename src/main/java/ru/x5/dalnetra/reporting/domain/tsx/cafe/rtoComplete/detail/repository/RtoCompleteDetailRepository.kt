/*
 * Defines the source that returns one page of RtoCompleteDetail, narrowed by optional start and
 * end date strings and an optional sort.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.repository

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.model.RtoCompleteDetail
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.model.RtoCompleteSort

interface RtoCompleteDetailRepository {

    /**
     * Success or failure comes back as a Result value for the caller to check.
     */
    suspend fun getRtoCompleteDetail(
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        sort: RtoCompleteSort?
    ): Result<RtoCompleteDetail>
}
