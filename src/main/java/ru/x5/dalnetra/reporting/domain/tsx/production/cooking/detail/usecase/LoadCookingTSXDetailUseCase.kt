/*
 * Turns one CookingTSXLoadParams into a single repository request. Page and pageSize are wrapped
 * into PagingParams, while the date range, program list and sort pass through untouched and the
 * repository's result is returned as is.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.usecase

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.model.CookingTSXDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.model.CookingTSXLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.repository.CookingTSXDetailRepository

class LoadCookingTSXDetailUseCase(
    val repository: CookingTSXDetailRepository
) {
    /**
     * The operator modifier lets callers write useCase(params); the call suspends for as long as
     * getDetail does.
     */
    suspend operator fun invoke(params: CookingTSXLoadParams): CookingTSXDetailModel {
        return repository.getDetail(
            paging = PagingParams(params.page, params.pageSize),
            startDt = params.startDt,
            endDt = params.endDt,
            program = params.program,
            sort = params.sort
        )
    }
}
