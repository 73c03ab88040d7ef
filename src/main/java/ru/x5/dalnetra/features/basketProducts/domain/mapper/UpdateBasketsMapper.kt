/*
 * Builds UpdateBaskets from a BasketsExtended by passing each item through
 * ExtendedBasketItemMapper. Unlike the search path, it has no header to carry.
 */
package ru.x5.dalnetra.features.basketProducts.domain.mapper

import ru.x5.dalnetra.features.basketProducts.domain.model.BasketsExtended
import ru.x5.dalnetra.features.basketProducts.domain.model.UpdateBaskets

object UpdateBasketsMapper {
    operator fun invoke(dataSearchBaskets: BasketsExtended): UpdateBaskets {
        // A null basketItems gives an empty list, not null.
        return UpdateBaskets(
            extendedBasketItems = dataSearchBaskets.basketItems?.map {
                ExtendedBasketItemMapper.invoke(it)
            }.orEmpty()
        )
    }
}
