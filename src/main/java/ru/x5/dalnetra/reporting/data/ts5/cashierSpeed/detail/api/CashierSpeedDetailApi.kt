/*
 * Declares the contract for fetching the cashier productivity detail table of one store. The call
 * takes an all-cashiers flag, paging and an optional sort, and returns the raw response model.
 */
package ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.detail.api

import ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.detail.model.CashierSpeedDetailResponse
import ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.detail.model.CashierSpeedSortData
import ru.x5.dalnetra.reporting.domain.model.PagingParams

interface CashierSpeedDetailApi {

    suspend fun getDetail(
        sapCode: String,
        isAll: Boolean,
        paging: PagingParams,
        ordering: CashierSpeedSortData?
    ): CashierSpeedDetailResponse
}
