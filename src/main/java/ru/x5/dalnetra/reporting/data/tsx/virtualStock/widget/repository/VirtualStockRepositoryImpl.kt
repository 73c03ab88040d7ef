/*
 * Loads the virtual stock widget for the store that is current when called: the provider's SAP
 * code becomes a string for the API request, and the mapper turns the response into a domain item.
 */
package ru.x5.dalnetra.reporting.data.tsx.virtualStock.widget.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.virtualStock.widget.api.VirtualStockApi
import ru.x5.dalnetra.reporting.data.tsx.virtualStock.widget.mapper.VirtualStockDataMapper
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.widget.model.VirtualStockWidgetItem
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.widget.repository.VirtualStockRepository

class VirtualStockRepositoryImpl constructor(
    private val virtualStockApi: VirtualStockApi,
    private val storeProvider: CurrentStoreProvider,

    ) : VirtualStockRepository {

    override suspend fun getWidgetInfo(): VirtualStockWidgetItem {
        // The code is read on every call, so switching store changes later results; toString()
        // gives the API the String it expects.
        val sapCode = storeProvider.getCurrentSapCode().toString()

        val result = virtualStockApi.getVirtualStock(sapCode = sapCode)

        // The raw response never leaves this class; callers only see the mapped widget item.
        return VirtualStockDataMapper.invoke(result)
    }

}
