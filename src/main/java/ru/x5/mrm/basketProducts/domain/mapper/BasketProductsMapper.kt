/*
 * Converts a data-layer basket header into the domain BasketProducts, copying id and name
 * unchanged.
 */
package ru.x5.mrm.basketProducts.domain.mapper

import kotlin.jvm.functions.Function1

import ru.x5.mrm.basketProducts.data.repository.model.DataBasketProducts
import ru.x5.mrm.basketProducts.domain.model.BasketProducts

/**
 * As a Function1, it can be passed as a function value, which SearchBasketsMapper does for the
 * header.
 */
object BasketProductsMapper : Function1<DataBasketProducts, BasketProducts> {
    override fun invoke(response: DataBasketProducts): BasketProducts {
        return with(response) {
            BasketProducts(
                id = id,
                name = name
            )
        }
    }
}
