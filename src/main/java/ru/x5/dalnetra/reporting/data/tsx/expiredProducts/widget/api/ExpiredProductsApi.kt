/*
 * Declares how to fetch the expired-products dashboard response for one store by its SAP code.
 */
package ru.x5.dalnetra.reporting.data.tsx.expiredProducts.widget.api

import ru.x5.dalnetra.reporting.data.tsx.expiredProducts.widget.model.ExpiredProductsResponse

interface ExpiredProductsApi {
    suspend fun getExpiredProducts(sapCode: String): ExpiredProductsResponse
}
