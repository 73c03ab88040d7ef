/*
 * Fetches cashier speed detail by combining the current store's SAP code with the paging, the
 * optional sort and the isAll flag, calling the API and converting its response into a domain
 * model. The store code is read again on every call, so a store change applies to the next
 * request.
 */
package ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.detail.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.detail.api.CashierSpeedDetailApi
import ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.detail.mapper.toData
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.model.CashierSpeedDetailModel
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.model.CashierSpeedDetailSort
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.repository.CashierSpeedDetailRepository

internal class CashierSpeedDetailRepositoryImpl(
    private val api: CashierSpeedDetailApi,
    private val storeProvider: CurrentStoreProvider,
) : CashierSpeedDetailRepository {

    override suspend fun getDetail(
        isAll: Boolean,
        paging: PagingParams,
        sort: CashierSpeedDetailSort?,
    ): CashierSpeedDetailModel {

        // A null sort is sent as a null ordering, and the SAP code is turned into a String because
        // the API takes one.
        val response = api.getDetail(
            sapCode = storeProvider.getCurrentSapCode().toString(),
            isAll = isAll,
            paging = paging,
            ordering = sort?.toData(),
        )
        // API and mapping exceptions are not caught here and reach the caller.
        return response.toDomain()
    }
}
