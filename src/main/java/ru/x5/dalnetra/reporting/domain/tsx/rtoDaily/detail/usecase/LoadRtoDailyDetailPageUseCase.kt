/*
 * Maps one load-parameters object onto a first-page repository call, packing page and page size
 * into PagingParams.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.usecase

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.model.RtoDailyLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.repository.RtoDailyDetailRepository

class LoadRtoDailyDetailPageUseCase(private val rtoDailyDetailRepository: RtoDailyDetailRepository) {
    /**
     * Arguments are positional, so their order must match getCategoriesPage: paging, dateFrom,
     * dateTo, sort, sap.
     */
    suspend operator fun invoke(
        params: RtoDailyLoadParams
    ) = rtoDailyDetailRepository.getCategoriesPage(
        PagingParams(params.page, params.pageSize),
        params.dateFrom,
        params.dateTo,
        params.sort,
        params.sap
    )
}
