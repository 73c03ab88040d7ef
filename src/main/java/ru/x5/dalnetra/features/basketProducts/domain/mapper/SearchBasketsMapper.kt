/*
 * Builds the domain SearchBaskets from a SearchBasketsExtended by running its optional header and
 * each basket item through the two mappers above.
 */
package ru.x5.dalnetra.features.basketProducts.domain.mapper

import ru.x5.dalnetra.features.basketProducts.domain.model.SearchBaskets
import ru.x5.dalnetra.features.basketProducts.domain.model.SearchBasketsExtended

object SearchBasketsMapper {
    operator fun invoke(dataSearchBaskets: SearchBasketsExtended): SearchBaskets {
        // A missing header stays null, but a null item list becomes an empty list, so
        // extendedBasketItems is never null.
        return SearchBaskets(
            basketHeader = dataSearchBaskets.basketHeader?.let { BasketProductsMapper.invoke(it) },
            extendedBasketItems = dataSearchBaskets.basketItems?.map {
                ExtendedBasketItemMapper.invoke(it)
            }.orEmpty()
        )
    }
}
