/*
 * Copies the plu and quantity of a basket item response into a DataBasketItem as they are, with no
 * conversion or checks.
 */
package ru.x5.dalnetra.features.basketProducts.data.repository.mapper

import ru.x5.dalnetra.features.basketProducts.data.api.model.BasketItemResponse
import ru.x5.dalnetra.features.basketProducts.data.repository.model.DataBasketItem

internal object DataBasketItemMapper {
	fun invoke(
		basketItemResponse: BasketItemResponse,
	) = DataBasketItem(
		plu = basketItemResponse.plu,
		quantity = basketItemResponse.quantity,
	)
}
