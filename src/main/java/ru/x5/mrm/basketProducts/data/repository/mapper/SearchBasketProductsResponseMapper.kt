/*
 * Converts a basket search response into a header plus a list of items, reusing the header and
 * item mappers.
 */
package ru.x5.mrm.basketProducts.data.repository.mapper

import ru.x5.mrm.basketProducts.data.api.model.SearchBasketsResponse
import ru.x5.mrm.basketProducts.data.repository.model.DataSearchBaskets

internal object SearchBasketProductsResponseMapper : (SearchBasketsResponse) -> DataSearchBaskets {

    override fun invoke(searchBasketsResponse: SearchBasketsResponse): DataSearchBaskets {
        return searchBasketsResponse.run {
            // A missing header stays null, but a missing item list becomes an empty list.
            DataSearchBaskets(
                basketHeader = basketHeader?.let(DataBasketProductsMapper::invoke),
                basketItems = basketItems?.map(DataBasketItemMapper::invoke) ?: emptyList()
            )
        }
    }
}
