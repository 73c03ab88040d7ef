/*
 * Declares suspending catalog operations for a store and budget: paged item and basket item
 * queries, per-plu quantity updates, and approving items.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.ProductsPageResponse
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.UpdateQuantityResponse

interface CatalogApi {

    suspend fun getItems(
        sapId: String,
        budgetId: String,
        search: String?,
        ordering: String?,
        page: Int?,
        size: Int?,
    ): ProductsPageResponse

    /**
     * Unlike getItems, budgetId and usages are nullable here, and both queries return the same
     * ProductsPageResponse page type.
     */
    suspend fun getBasketItems(
        sapId: String,
        budgetId: String?,
        usages: List<String>?,
        search: String?,
        ordering: String?,
        page: Int?,
        size: Int?,
    ): ProductsPageResponse

    suspend fun updateQuantity(
        sapId: String,
        budgetId: String,
        plu: String,
        quantity: Int,
    ): UpdateQuantityResponse

    suspend fun approveItems(
        sapId: String,
        budgetId: String
    )
}
