/*
 * Unpacks one load-params object into the separate paging, date and sort arguments that the detail
 * repository expects, then returns the repository's page unchanged.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.usecase

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.model.CafeFrontMarginDetail
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.model.CafeFrontMarginLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.repository.CafeFrontMarginDetailRepository

class LoadCafeFrontMarginPageUseCase(private val repository: CafeFrontMarginDetailRepository) {
    suspend operator fun invoke(params: CafeFrontMarginLoadParams): CafeFrontMarginDetail {
        // Page and page size are passed by position into PagingParams, so their order must match
        // its constructor.
        return repository.getCafeFrontMarginDetail(
            paging = PagingParams(params.page, params.pageSize),
            startDt = params.startDt,
            endDt = params.endDt,
            sort = params.sort
        )
    }
}
