/*
 * Builds the domain SearchBaskets from a search response by handing the header to
 * BasketProductsMapper and each item to ExtendedBasketItemMapper.
 */
package ru.x5.mrm.basketProducts.domain.mapper

import kotlin.jvm.functions.Function1

import ru.x5.mrm.basketProducts.data.repository.model.DataSearchBasketsExtended
import ru.x5.mrm.basketProducts.domain.model.SearchBaskets

object SearchBasketsMapper : Function1<DataSearchBasketsExtended, SearchBaskets> {
    override fun invoke(dataSearchBaskets: DataSearchBasketsExtended): SearchBaskets {
        return with(dataSearchBaskets) {
            // A missing header stays null, but missing items become an empty list, so callers
            // always get a list.
            SearchBaskets(
                basketHeader = basketHeader?.let(BasketProductsMapper::invoke),
                extendedBasketItems = basketItems?.map { ExtendedBasketItemMapper(it) } ?: emptyList()
            )
        }
    }
}
