/*
 * Declares suspending operations on a single auto order, each keyed by autoOrderId: reading its
 * info and catalog, changing an item's quantity, creating an order request and listing consumable
 * usages.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.AutoOrderInfoDto
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.ProductItemDto
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.ProductsPageResponse
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.UpdateQuantityResponse

interface AutoOrderApi {

    suspend fun getAutoOrderInfo(autoOrderId: String): AutoOrderInfoDto

    suspend fun getCatalog(autoOrderId: String): List<ProductItemDto>

    /**
     * Search, ordering, page and size are nullable while usages is required; withQuantity defaults
     * to false, so callers may omit it.
     */
    suspend fun getPagedCatalog(
        autoOrderId: String,
        usages: List<String>,
        search: String?,
        ordering: String?,
        withQuantity: Boolean = false,
        page: Int?,
        size: Int?,
    ): ProductsPageResponse

    suspend fun updateQuantity(
        autoOrderId: String,
        itemId: String,
        quantity: Int,
    ): UpdateQuantityResponse

    suspend fun createOrderRequest(autoOrderId: String)

    suspend fun fetchUseOfConsumables(autoOrderId: String): List<String>
}
