/*
 * Turns flat load parameters into a repository call for one page of cafe losses detail, repacking
 * page and page size into PagingParams.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.usecase

import kotlin.Result

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.model.CafeLossesDetail
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.model.CafeLossesLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.repository.CafeLossesDetailRepository

internal class LoadCafeLossesPageUseCase(
    private val cafeLossesDetailRepository: CafeLossesDetailRepository
) {
    suspend operator fun invoke(params: CafeLossesLoadParams): Result<CafeLossesDetail> {
        // The repository's Result is returned unchanged, so failures reach the caller without
        // being mapped or retried here.
        return cafeLossesDetailRepository.getCafeLossesDetail(
            PagingParams(
                params.page,
                params.pageSize
            ),
            params.startDt,
            params.endDt,
            params.sort
        )
    }
}
