/*
 * Copies one response item into a DataItem field by field. The nested promo type details and
 * layout go through their own mappers only when they are non-null, and stay null otherwise.
 */
package ru.x5.mrm.activatedPriceTag.data.repository.mapper

import ru.x5.mrm.activatedPriceTag.data.api.model.ItemResponse
import ru.x5.mrm.activatedPriceTag.data.repository.model.DataItem
import ru.x5.mrm.photo.data.repository.GetPhotosItemData

/**
 * Маппер из [ItemResponse] в [DataItem].
 * Передаем и [GetPhotosItemData], найденный по article (может отсутствовать).*/
object DataItemMapper : (ItemResponse, GetPhotosItemData?) -> DataItem {

    /**
     * A null affordances list becomes an empty list, so the result never holds null there. A null
     * photoData leaves both photo URLs null; otherwise the thumbnail goes to photoUrl and the
     * full-size image to fullSizePhotoUrl.
     */
    override fun invoke(itemResponse: ItemResponse, photoData: GetPhotosItemData?) =
        DataItem(
            article = itemResponse.article,
            name = itemResponse.name,
            merchandiseGroupName = itemResponse.merchandiseGroupName,
            merchandiseGroupCode = itemResponse.merchandiseGroupCode,
            uomCode = itemResponse.uomCode,
            promo = itemResponse.promo,
            promoTypeDetails = itemResponse.promoTypeDetails?.let { DataPromoTypeDetailsMapper(it) },
            stock = itemResponse.stock,
            price = itemResponse.price,
            printed = itemResponse.printed,
            affordances = itemResponse.affordances ?: emptyList(),
            layout = itemResponse.layout?.let { DataLayoutMapper(it) },
            hasLocations = itemResponse.hasLocations,
            photoUrl = photoData?.thumbnail,
            fullSizePhotoUrl = photoData?.fullSize
        )

}
