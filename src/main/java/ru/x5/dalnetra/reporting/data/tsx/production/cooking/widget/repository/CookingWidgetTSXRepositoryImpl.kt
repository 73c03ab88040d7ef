/*
 * Fetches the cooking widget data for the currently selected store and maps the network response
 * into the domain model. The store's SAP code from the store provider is turned into a string,
 * sent to the API, and the response goes through CookingMapperData.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cooking.widget.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.production.cooking.widget.api.CookingWidgetTSXApi
import ru.x5.dalnetra.reporting.data.tsx.production.cooking.widget.mapper.CookingMapperData
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.widget.model.CookingWidgetModel
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.widget.repository.CookingWidgetTSXRepository

class CookingWidgetTSXRepositoryImpl(
    private val cookingApi: CookingWidgetTSXApi,
    private val storeProvider: CurrentStoreProvider,
) : CookingWidgetTSXRepository {

    override suspend fun getCookingWidgetInfo(): CookingWidgetModel {
        // The code is read again on every call, so a store change applies to the next request.
        val selectedShopSapCode = storeProvider.getCurrentSapCode().toString()
        val response = cookingApi.getWidgetInfo(selectedShopSapCode)

        return CookingMapperData(response)
    }
}
