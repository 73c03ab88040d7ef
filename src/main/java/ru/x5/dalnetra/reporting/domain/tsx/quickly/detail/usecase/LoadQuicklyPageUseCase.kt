/*
 * Loads one page of quickly detail by converting the screen's load parameters into the
 * repository's paging form and forwarding the sort.
 */
package ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.usecase

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.model.QuicklyDetail
import ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.model.QuicklyLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.repository.QuicklyDetailRepository

class LoadQuicklyPageUseCase(
    private val quicklyDetailRepository: QuicklyDetailRepository
) {
    suspend operator fun invoke(
        params: QuicklyLoadParams
    ): Result<QuicklyDetail> = quicklyDetailRepository.getQuicklyDetail(
        paging = PagingParams(
            page = params.page,
            size = params.pageSize,
        ),
        sort = params.sort
    )
}
