/*
 * Combines an already mapped extended basket item with its optional photo data. The result carries
 * every item field plus two photo references.
 */
package ru.x5.mrm.basketProducts.data.repository.mapper

import ru.x5.mrm.basketProducts.data.repository.model.DataBasketItemsExtended
import ru.x5.mrm.basketProducts.data.repository.model.DataExtendedBasketItemWithPhoto
import ru.x5.mrm.photo.data.repository.GetPhotosItemData

internal object DataExtendedBasketItemWithPhotoMapper :
    (DataBasketItemsExtended, GetPhotosItemData?) -> DataExtendedBasketItemWithPhoto {

    /**
     * Item fields are copied unchanged, because the input already holds a resolved ProductUnit and
     * parsed LocalDateTime values. When photoData is null, both photo and fullSizePhoto are null
     * while the item fields are still filled.
     */
    override fun invoke(response: DataBasketItemsExtended, photoData: GetPhotosItemData?): DataExtendedBasketItemWithPhoto =
        response.run {
            // photo takes the thumbnail and fullSizePhoto takes the full-size image, both from the
            // same photo entry.
            DataExtendedBasketItemWithPhoto(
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
                photo = photoData?.thumbnail,
                fullSizePhoto = photoData?.fullSize
            )
        }
}
