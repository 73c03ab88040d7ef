/*
 * Use case that loads a losses detail page from one parameter object by unpacking it into the
 * repository's paging, date and sort arguments.
 */
package ru.x5.dalnetra.reporting.domain.tsx.losses.detail.usecase

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model.LossesDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model.LossesLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.repository.LossesDetailRepository

class LoadLossesDetailPageUseCase(
    private val lossesDetailRepository: LossesDetailRepository
) {
    /**
     * Page and page size are wrapped into PagingParams, while the dates and sort pass through as
     * given, so null values act like the repository's defaults.
     */
    suspend operator fun invoke(params: LossesLoadParams): Result<LossesDetailModel> =
        lossesDetailRepository.getCategoriesPage(
            paging = PagingParams(params.page, params.pageSize),
            dateFrom = params.dateFrom,
            dateTo = params.dateTo,
            sort = params.sort
        )
}
