/*
 * Declares suspend basket operations, each keyed by a SAP id and a budget id: reading the basket
 * summary and its items, creating a request, and clearing the basket.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.ProductItemDto
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.TshdBasketInfo
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.UpdateQuantityResponse

interface TshdBasketApi {
    suspend fun getBasketInfo(sapId: String, budgetId: String): TshdBasketInfo
    suspend fun getBasketItems(sapId: String, budgetId: String): List<ProductItemDto>
    suspend fun createRequest(sapId: String, budgetId: String)
    /**
     * Sets the quantity of one product, chosen by its PLU, and returns an UpdateQuantityResponse.
     */
    suspend fun updateItemQuantity(
        sapId: String,
        budgetId: String,
        plu: String,
        quantity: Int,
    ): UpdateQuantityResponse

    suspend fun clearBasket(sapId: String, budgetId: String)
}
