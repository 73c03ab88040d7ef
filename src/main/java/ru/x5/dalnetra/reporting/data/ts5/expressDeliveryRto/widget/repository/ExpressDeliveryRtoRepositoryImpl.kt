/*
 * Builds the express delivery widget for the current store: it reads the store's SAP code, fetches
 * the widget response from the API with that code, and converts the response to the domain item
 * through the mapper.
 */
package ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.widget.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.widget.api.ExpressDeliveryRtoApi
import ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.widget.mapper.ExpressDeliveryRtoMapper
import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.widget.model.ExpressDeliveryRtoWidgetItem
import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.widget.repository.ExpressDeliveryRtoRepository

class ExpressDeliveryRtoRepositoryImpl(
    private val expressDeliveryRtoApi: ExpressDeliveryRtoApi,
    private val storeProvider: CurrentStoreProvider,
) : ExpressDeliveryRtoRepository {
    override suspend fun getWidgetInfo(): ExpressDeliveryRtoWidgetItem {
        // toString() gives the String form that the API call takes.
        val sapCode = storeProvider.getCurrentSapCode().toString()
        val response = expressDeliveryRtoApi.getWidgetInfo(sapCode)
        // The mapper is called as a function on the raw response; any failure from the store
        // provider or the API call reaches the caller.
        return ExpressDeliveryRtoMapper(response)
    }
}
