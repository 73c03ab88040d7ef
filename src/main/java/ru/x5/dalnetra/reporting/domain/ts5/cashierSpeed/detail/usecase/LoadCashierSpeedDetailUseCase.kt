/*
 * Turns one load request into a repository call. The page and page size are packed into paging
 * parameters, and the all flag and sort are passed through unchanged.
 */
package ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.usecase

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.model.CashierSpeedDetailModel
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.model.CashierSpeedLoadParams
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.repository.CashierSpeedDetailRepository

class LoadCashierSpeedDetailUseCase(private val repository: CashierSpeedDetailRepository) {
    /**
     * Omitted fields fall back to their defaults, so CashierSpeedLoadParams() asks for page 1 with
     * a null page size, isAll true and no sort.
     */
    suspend operator fun invoke(params: CashierSpeedLoadParams): CashierSpeedDetailModel =
        repository.getDetail(
            isAll = params.isAll,
            paging = PagingParams(params.page, params.pageSize),
            sort = params.sort
        )
}
