package ru.x5.dalnetra.features.basketProducts.data.repository.mapper

import ru.x5.dalnetra.features.basketProducts.data.api.model.BasketsResponse
import ru.x5.dalnetra.features.basketProducts.domain.model.DataBasketProducts

internal object DataBasketProductsMapper {

	/**
	 * creationDateTime is required and must match basketProductsFormatter, or parse throws. A null
	 * lastEditDateTime leaves lastEditDateTime null.
	 */
	fun invoke(basketsResponse: BasketsResponse): DataBasketProducts = basketsResponse.run {
		DataBasketProducts(
			id = id,
			name = name,
			type = DataBasketTypeMapper.invoke(type),
			creationDateTime = basketProductsFormatter.parse(creationDateTime),
			creatorId = creatorId,
			lastEditDateTime = lastEditDateTime?.let { basketProductsFormatter.parse(it) }
		)
	}
}
