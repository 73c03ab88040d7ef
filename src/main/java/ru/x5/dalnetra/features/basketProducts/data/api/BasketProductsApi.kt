/*
 * Declares the basket-product network operations: listing a basket's items, adding, updating and
 * deleting products, and searching baskets. Each is a suspend function, so it must be called from
 * a coroutine.
 */
package ru.x5.dalnetra.features.basketProducts.data.api

import ru.x5.dalnetra.features.basketProducts.data.api.model.BasketItemsExtendedResponse
import ru.x5.dalnetra.features.basketProducts.data.api.model.ProductRequest
import ru.x5.dalnetra.features.basketProducts.data.api.model.ProductResponse
import ru.x5.dalnetra.features.basketProducts.data.api.model.SearchBasketsRequest
import ru.x5.dalnetra.features.basketProducts.data.api.model.SearchBasketsResponse

interface BasketProductsApi {

    suspend fun getProducts(basketId: Long): List<BasketItemsExtendedResponse>

    /**
     * Takes a list of product requests but returns one response.
     */
    suspend fun addProduct(request: List<ProductRequest>): ProductResponse

    suspend fun updateProduct(
        id: Long,
        request: List<ProductRequest>
    ): ProductResponse

    suspend fun deleteProduct(
        id: Long,
        request: List<String>
    )

    suspend fun searchBaskets(
        request: SearchBasketsRequest
    ): List<SearchBasketsResponse>
}
