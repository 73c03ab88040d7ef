/*
 * Turns flat load parameters into one repository detail request and holds no state; period,
 * programs and sort pass through unchanged.
 */
package ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.usecase

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.model.BakeryTSXDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.model.BakeryTSXLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.repository.BakeryTSXDetailRepository

class LoadBakeryTSXDetailUseCase(
    val repository: BakeryTSXDetailRepository
) {
    /**
     * Only page and page size are regrouped, into PagingParams; null period, program or sort
     * values reach the repository as they are.
     */
    suspend operator fun invoke(params: BakeryTSXLoadParams): BakeryTSXDetailModel =
        repository.getDetail(
            paging = PagingParams(params.page, params.pageSize),
            startDt = params.startDt,
            endDt = params.endDt,
            program = params.program,
            sort = params.sort
        )
}
