/*
 * Declares the suspend operations the basket use cases call: loading baskets, adding, updating or
 * removing a product, deleting a basket, and queuing a price tag for printing.
 */
package ru.x5.dalnetra.features.basketProducts.domain.repository

import ru.x5.dalnetra.features.basketProducts.domain.model.BasketType
import ru.x5.dalnetra.features.basketProducts.domain.model.BasketsExtended
import ru.x5.dalnetra.features.basketProducts.domain.model.SearchBasketsExtended

interface BasketProductsRepository {
    /**
     * Callers that omit the type get BasketType.CURRENT, which is what SearchBasketProductsUseCase
     * relies on.
     */
    suspend fun loadBasketProducts(type: BasketType = BasketType.CURRENT): SearchBasketsExtended
    suspend fun addProduct(id: Long, plu: String, quantity: Double): BasketsExtended
    suspend fun deleteProduct(id: Long, plu: String): BasketsExtended
    suspend fun updateProduct(id: Long, plu: String, quantity: Double): BasketsExtended
    suspend fun deleteBasket(id: Long, listPlu: List<String>)
    suspend fun addPriceTagToQueuePrint(plu: String, name: String, photo: String?)
}
