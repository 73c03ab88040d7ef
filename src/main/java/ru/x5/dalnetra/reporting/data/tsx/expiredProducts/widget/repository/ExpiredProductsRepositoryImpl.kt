/*
 * Loads the expired-products widget data for the current store: it reads the store's SAP code,
 * requests the widget from the API with that code, and maps the reply into the domain model.
 */
package ru.x5.dalnetra.reporting.data.tsx.expiredProducts.widget.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.expiredProducts.widget.api.ExpiredProductsApi
import ru.x5.dalnetra.reporting.data.tsx.expiredProducts.widget.mapper.ExpiredProductsMapper
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.widget.model.ExpiredProducts
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.widget.repository.ExpiredProductsRepository

internal class ExpiredProductsRepositoryImpl(
    private val expiredProductsApi: ExpiredProductsApi,
    private val storeProvider: CurrentStoreProvider
) : ExpiredProductsRepository {

    override suspend fun getExpiredProducts(): ExpiredProducts {
        // The code is read again on every call, so a store change applies to the next request; the
        // API takes it as a string.
        val sapCode = storeProvider.getCurrentSapCode().toString()
        // Nothing is caught here, so any exception from the API call reaches the caller of this
        // suspend function.
        return ExpiredProductsMapper(expiredProductsApi.getExpiredProducts(sapCode))
    }
}
