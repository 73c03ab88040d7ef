/*
 * Converts one API basket item into the repository model by copying only plu and quantity. As a
 * function object, it can be passed to map by reference.
 */
package ru.x5.mrm.basketProducts.data.repository.mapper

import ru.x5.mrm.basketProducts.data.api.model.BasketItemResponse
import ru.x5.mrm.basketProducts.data.repository.model.DataBasketItem

internal object DataBasketItemMapper : (BasketItemResponse) -> DataBasketItem {

    override fun invoke(basketItemResponse: BasketItemResponse): DataBasketItem {
        return basketItemResponse.run {
            DataBasketItem(
                plu = plu,
                quantity = quantity,
            )
        }
    }
}
