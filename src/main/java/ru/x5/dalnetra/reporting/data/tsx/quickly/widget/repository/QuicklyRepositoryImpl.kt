/*
 * Loads the Quickly widget data for the store currently selected. It reads that store's SAP code,
 * requests the widget response for it and passes the response through QuicklyMapper to get the
 * domain model.
 */
package ru.x5.dalnetra.reporting.data.tsx.quickly.widget.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.quickly.widget.api.QuicklyApi
import ru.x5.dalnetra.reporting.data.tsx.quickly.widget.mapper.QuicklyMapper
import ru.x5.dalnetra.reporting.domain.tsx.quickly.widget.model.Quickly
import ru.x5.dalnetra.reporting.domain.tsx.quickly.widget.repository.QuicklyRepository

class QuicklyRepositoryImpl(
    private val quicklyApi: QuicklyApi,
    private val storeProvider: CurrentStoreProvider
) : QuicklyRepository {
    override suspend fun getQuickly(): Quickly {
        // The SAP code is turned into text because the API takes it as a String.
        val sapCode = storeProvider.getCurrentSapCode().toString()
        return QuicklyMapper(quicklyApi.getQuicklyResponse(
            sapCode = sapCode
        ))
    }

}
