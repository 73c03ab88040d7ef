/*
 * Maps flat load parameters onto a repository call, packing page and page size into one paging
 * object.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.usecase

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.model.FishTSXDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.model.FishTSXLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.repositoey.FishTSXDetailRepository

class LoadFishTSXDetailUseCase(val repository: FishTSXDetailRepository) {

    /**
     * No checks or defaults are added: every value, nulls included, passes through as is, and
     * repository exceptions reach the caller.
     */
    suspend operator fun invoke(params: FishTSXLoadParams): FishTSXDetailModel =
        repository.getDetail(
            paging = PagingParams(params.page, params.pageSize),
            startDt = params.startDt,
            endDt = params.endDt,
            program = params.program,
            sort = params.sort
        )
}
