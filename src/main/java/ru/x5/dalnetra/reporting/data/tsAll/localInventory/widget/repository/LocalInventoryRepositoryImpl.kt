/*
 * Fetches the local inventory result for the current store: reads the store's SAP code, sends it
 * to the API as the shop identifier, and maps the response into the domain result.
 */
package ru.x5.dalnetra.reporting.data.tsAll.localInventory.widget.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsAll.localInventory.widget.api.LocalInventoryApi
import ru.x5.dalnetra.reporting.data.tsAll.localInventory.widget.mapper.LocalInventoryMapper
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.widget.model.LocalInventoryResult
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.widget.repository.LocalInventoryRepository

class LocalInventoryRepositoryImpl(
    private val localInventoryApi: LocalInventoryApi,
    private val storeProvider: CurrentStoreProvider
) : LocalInventoryRepository{
    override suspend fun getLocalInventory(): LocalInventoryResult {
        // The SAP code is converted to text because the API takes the shop as a string.
        val shop = storeProvider.getCurrentSapCode().toString()
        // Exceptions from this suspend call are not caught here and pass straight to the caller.
        val response = localInventoryApi.getLocalInventoryResponse(shop)
        return LocalInventoryMapper.invoke(response)
    }

}
