/*
 * Turns flat load parameters into one repository detail request: page and pageSize are regrouped
 * into PagingParams, while dates and sort pass through unchanged.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.usecase

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.model.CafeProductionDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.model.CafeProductionLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.repository.CafeProductionDetailRepository

class LoadCafeProductionDetailUseCase(
    val repository: CafeProductionDetailRepository,
) {
    /**
     * Called as a function; each call makes exactly one getDetail call and returns its result, so
     * repository errors reach the caller as is. For example, page 2 and pageSize 50 become
     * PagingParams(page = 2, size = 50).
     */
    suspend operator fun invoke(params: CafeProductionLoadParams): CafeProductionDetailModel =
        repository.getDetail(
            paging = PagingParams(page = params.page, size = params.pageSize),
            startDt = params.startDt,
            endDt = params.endDt,
            sort = params.sort,
        )
}
