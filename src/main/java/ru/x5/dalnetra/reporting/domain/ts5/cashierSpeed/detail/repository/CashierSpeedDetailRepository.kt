/*
 * Defines where cashier speed detail comes from: one suspending call takes the all flag, paging
 * parameters and an optional sort, and returns the detail model.
 */
package ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.repository

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.model.CashierSpeedDetailModel
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.model.CashierSpeedDetailSort

interface CashierSpeedDetailRepository {
    suspend fun getDetail(
        isAll: Boolean,
        paging: PagingParams,
        sort: CashierSpeedDetailSort?,
    ): CashierSpeedDetailModel
}
