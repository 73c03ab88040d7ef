/*
 * Serves the expiring-products widget by combining the current store's code with the API call,
 * then mapping the result to the domain model.
 */
package ru.x5.dalnetra.reporting.data.tsx.expiresProducts.widget.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.expiresProducts.widget.api.ExpiresProductsApi
import ru.x5.dalnetra.reporting.data.tsx.expiresProducts.widget.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.widget.model.ExpiresProductsModel
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.widget.repository.ExpiresProductsRepository

internal class ExpiresProductsRepositoryImpl(
    private val api: ExpiresProductsApi,
    private val storeProvider: CurrentStoreProvider,
) : ExpiresProductsRepository {

    /**
     * Each call makes a new API request with no caching or retry, and any exception from the API
     * propagates to the caller.
     */
    override suspend fun getWidget(): ExpiresProductsModel {
        // The string template turns whatever the provider returns into text, so the API always
        // receives a String.
        val tsxID = "${storeProvider.getCurrentSapCode()}"
        return api.getExpiresProducts(tsxID).toDomain()
    }
}
