/*
 * Combines a DataBasketItemsExtended with optional ProductPhoto data into the domain
 * ExtendedBasketItemWithPhoto. Item fields pass through unchanged, and the thumbnail and full-size
 * photo come only from the photo data.
 */
package ru.x5.dalnetra.features.basketProducts.data.repository.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.features.basketProducts.data.repository.model.DataBasketItemsExtended
import ru.x5.dalnetra.features.basketProducts.domain.model.ExtendedBasketItemWithPhoto

internal object DataExtendedBasketItemWithPhotoMapper {

	/**
	 * Copies every data field. With null
	 * photoData both photo fields are null, but the item is still returned.
	 */
	fun invoke(response: DataBasketItemsExtended, photoData: ProductPhoto?): ExtendedBasketItemWithPhoto =
		response.run {
			// Nothing is converted here, because DataBasketItemsExtendedMapper has already
			// resolved the unit and parsed the three date-times in the item passed in.
			ExtendedBasketItemWithPhoto(
				plu = plu,
				quantity = quantity,
				enRoute = enRoute,
				soldToday = soldToday,
				unit = unit,
				checkoutPrice = checkoutPrice,
				oldPrice = oldPrice,
				itemName = itemName,
				presentationStock = presentationStock,
				producer = producer,
				lastSellDateTime = lastSellDateTime,
				expectedShipDateTime = expectedShipDateTime,
				lastShipDateTime = lastShipDateTime,
				stock = stock,
				photo = photoData?.photoThumbnail,
				fullSizePhoto = photoData?.photoFullSize,
			)
		}

}
