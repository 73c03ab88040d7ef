/*
 * Reduces a DataBasketProducts record to the smaller BasketProducts header by copying only its id
 * and name.
 */
package ru.x5.dalnetra.features.basketProducts.domain.mapper

import ru.x5.dalnetra.features.basketProducts.domain.model.BasketProducts
import ru.x5.dalnetra.features.basketProducts.domain.model.DataBasketProducts

object BasketProductsMapper {
    /**
     * The type, creator and both timestamps are dropped here.
     */
    operator fun invoke(response: DataBasketProducts): BasketProducts {
        return BasketProducts(
            id = response.id,
            name = response.name,
        )
    }
}
