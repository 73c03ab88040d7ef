/*
 * Contract for fetching one store's expiring-products dashboard by its SAP code.
 */
package ru.x5.dalnetra.reporting.data.tsx.expiresProducts.widget.api

import ru.x5.dalnetra.reporting.data.tsx.expiresProducts.widget.model.ExpiresProductsResponse

interface ExpiresProductsApi {

    suspend fun getExpiresProducts(sapCode: String): ExpiresProductsResponse
}
