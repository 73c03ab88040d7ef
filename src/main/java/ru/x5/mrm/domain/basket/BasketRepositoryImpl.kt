/*
 * Adds items by posting them through BasketApi.createItems, sending the enum's type string as the
 * basket type.
 */
package ru.x5.mrm.domain.basket

import ru.x5.mrm.domain.product.model.ProductResponse

class BasketRepositoryImpl(private val basketApi: BasketApi) : BasketRepository {

    override suspend fun addItemsToBasket(
        basketType: BasketType,
        items: List<UpdateItemRequest>
    ): List<ProductResponse> = basketApi.createItems(basketType.type, items)
}
