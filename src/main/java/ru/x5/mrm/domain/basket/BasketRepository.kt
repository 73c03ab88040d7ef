/*
 * Declares adding items to a basket of a given type, returning the resulting products.
 */
package ru.x5.mrm.domain.basket

import ru.x5.mrm.domain.product.model.ProductResponse

interface BasketRepository {

    suspend fun addItemsToBasket(basketType: BasketType, items: List<UpdateItemRequest>): List<ProductResponse>
}
