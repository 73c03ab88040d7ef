/*
 * Turns an extended basket item response into a DataBasketItemsExtended, copying most fields as
 * they are and converting only the unit code and the three date-time strings.
 */
package ru.x5.dalnetra.features.basketProducts.data.repository.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.features.basketProducts.data.api.model.BasketItemsExtendedResponse
import ru.x5.dalnetra.features.basketProducts.data.repository.model.DataBasketItemsExtended

internal object DataBasketItemsExtendedMapper {

	fun invoke(
		response: BasketItemsExtendedResponse
	): DataBasketItemsExtended = response.run {
		// When ProductUnit.of returns null for the unit code, the unit falls back to
		// ProductUnit.ST instead of failing. A null date-time string stays null, while a present
		// one is parsed with extendedFormatter, and text that does not fit that pattern throws.
		DataBasketItemsExtended(
			plu = plu,
			quantity = quantity,
			enRoute = enRoute,
			soldToday = soldToday,
			unit = ProductUnit.of(unitOfMeasureCode) ?: ProductUnit.ST,
			checkoutPrice = checkoutPrice,
			oldPrice = oldPrice,
			itemName = itemName,
			presentationStock = presentationStock,
			producer = producer,
			lastSellDateTime = lastSellDateTime?.let { extendedFormatter.parse(it) },
			expectedShipDateTime = expectedShipDateTime?.let { extendedFormatter.parse(it) },
			lastShipDateTime = lastShipDateTime?.let { extendedFormatter.parse(it) },
			stock = stock,
		)
	}
}
