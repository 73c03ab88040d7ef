/*
 * Loads one page of local inventory details for the current store and turns it into the domain
 * model, returning any thrown failure as a failed Result. The store's SAP code is read on every
 * call and sent as a string. A sort is translated into the API's ordering only when one is given.
 * The raw API response then goes through the detail mapper.
 */
package ru.x5.dalnetra.reporting.data.tsAll.localInventory.detail.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsAll.localInventory.detail.api.LocalInventoryDetailApi
import ru.x5.dalnetra.reporting.data.tsAll.localInventory.detail.mapper.LocalInventoryDetailMapper
import ru.x5.dalnetra.reporting.data.tsAll.localInventory.detail.mapper.LocalInventorySortMapper
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.model.LocalInventoryDetail
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.model.LocalInventorySort
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.repository.LocalInventoryDetailRepository

class LocalInventoryDetailRepositoryImpl(
    private val localInventoryDetailApi: LocalInventoryDetailApi,
    private val storeProvider: CurrentStoreProvider
) : LocalInventoryDetailRepository {
    override suspend fun getLocalInventoryDetail(
        paging: PagingParams,
        isDone: Boolean,
        startDt: String?,
        endDt: String?,
        sort: LocalInventorySort?
    ): Result<LocalInventoryDetail> = runCatching {
        // The store is resolved per request, so a change of current store applies to the next call
        // without rebuilding the repository.
        val sapCode = storeProvider.getCurrentSapCode().toString()
        // isDone, startDt and endDt are passed by position, so they depend on the API method's
        // parameter order; a null sort sends a null ordering.
        localInventoryDetailApi.getLocalInventoryDetail(
            sapCode = sapCode,
            isDone,
            paging = paging,
            startDt,
            endDt,
            ordering = sort?.let { LocalInventorySortMapper(it) }
        ).run {
            // An exception from the store provider, the API call or this mapper is caught by
            // runCatching and becomes Result.failure.
            LocalInventoryDetailMapper(this)
        }
    }
}
