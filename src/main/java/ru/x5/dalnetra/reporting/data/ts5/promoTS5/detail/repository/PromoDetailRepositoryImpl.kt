/*
 * Fetches TS5 promo pages and per-employee promo details for the current store from the remote API
 * and maps them to domain models. Each request looks up the store's SAP code at call time, and any
 * exception, including one from mapping, comes back as a failed Result.
 */
package ru.x5.dalnetra.reporting.data.ts5.promoTS5.detail.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts5.promoTS5.detail.api.PromoDetailTS5Api
import ru.x5.dalnetra.reporting.data.ts5.promoTS5.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.data.ts5.promoTS5.detail.mapper.toRemoteSort
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoDetailModel
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoEmployeeItemModel
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoSort
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.repository.PromoDetailRepository

internal class PromoDetailRepositoryImpl(
    private val api: PromoDetailTS5Api,
    private val storeProvider: CurrentStoreProvider,
) : PromoDetailRepository {
    /**
     * Not cached, so each request uses whatever code the provider returns at that moment.
     */
    private suspend fun getSapCode(): String = storeProvider.getCurrentSapCode().toString()

    override suspend fun getPromoPage(
        sort: PromoSort?,
        pageSize: String,
    ): Result<PromoDetailModel> = runCatching {
        // A null sort sends null field and direction to the API.
        val remoteSort = sort?.toRemoteSort()
        api.getPromo(
            pageSize,
            getSapCode(),
            remoteSort?.field,
            remoteSort?.direction
        ).toDomain()
    }

    override suspend fun getEmployeeDetails(
        employeeId: String
    ): Result<List<PromoEmployeeItemModel>> = runCatching {
        // The store code goes first, then the employee id.
        api.getEmployeeDetails(
            getSapCode(),
            employeeId
        ).toDomain()
    }
}
