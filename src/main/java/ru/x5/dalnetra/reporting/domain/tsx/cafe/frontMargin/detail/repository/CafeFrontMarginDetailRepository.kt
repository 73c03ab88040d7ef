/*
 * Declares the suspending source for one page of cafe front margin detail, which takes paging plus
 * optional start and end date strings and an optional sort.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.repository

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.model.CafeFrontMarginDetail
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.model.CafeFrontMarginSort

interface CafeFrontMarginDetailRepository {
    suspend fun getCafeFrontMarginDetail(
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        sort: CafeFrontMarginSort?
    ): CafeFrontMarginDetail
}
