/*
 * Turns RtoCompleteLoadParams into a single repository call. Page and pageSize are repacked into
 * PagingParams, and the dates and sort are forwarded unchanged. The repository's Result is
 * returned as is, without mapping or retry.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.usecase

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.model.RtoCompleteDetail
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.model.RtoCompleteLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.repository.RtoCompleteDetailRepository

internal class LoadRtoCompletePageUseCase constructor(
    private val rtoCompleteDetailRepository: RtoCompleteDetailRepository
) {
    suspend operator fun invoke(params: RtoCompleteLoadParams): Result<RtoCompleteDetail> {
        // A null pageSize is passed on as a null size. Page stays 1 unless the caller set it.
        val pagingParams = PagingParams(
            page = params.page,
            size = params.pageSize
        )

        return rtoCompleteDetailRepository.getRtoCompleteDetail(
            paging = pagingParams,
            startDt = params.startDt,
            endDt = params.endDt,
            sort = params.sort
        )
    }
}
