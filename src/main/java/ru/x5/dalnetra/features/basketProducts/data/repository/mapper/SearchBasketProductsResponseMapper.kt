/*
 * Converts a basket search response into DataSearchBaskets, mapping the optional header through
 * DataBasketProductsMapper and each item through DataBasketItemMapper.
 */
package ru.x5.dalnetra.features.basketProducts.data.repository.mapper

import ru.x5.dalnetra.features.basketProducts.data.api.model.SearchBasketsResponse
import ru.x5.dalnetra.features.basketProducts.data.repository.model.DataSearchBaskets

internal object SearchBasketProductsResponseMapper {

	fun invoke(searchBasketsResponse: SearchBasketsResponse): DataSearchBaskets =
		searchBasketsResponse.run {
			// A missing header stays null, and a null item list becomes an empty list.
			DataSearchBaskets(
				basketHeader = basketHeader?.let { DataBasketProductsMapper.invoke(it) },
				basketItems = basketItems?.map { DataBasketItemMapper.invoke(it) } ?: emptyList(),
			)
		}
}
