/*
 * Builds a DataActivatedPriceTag from a response and a photo list, keeping the response id and
 * turning every item into a DataItem through DataItemMapper.
 */
package ru.x5.mrm.activatedPriceTag.data.repository.mapper

import ru.x5.mrm.activatedPriceTag.data.api.model.ActivatedPriceTagResponse
import ru.x5.mrm.activatedPriceTag.data.repository.model.DataActivatedPriceTag
import ru.x5.mrm.photo.data.repository.GetPhotosItemData

object DataActivatedPriceTagMapper : (ActivatedPriceTagResponse, List<GetPhotosItemData>) -> DataActivatedPriceTag {
    /**
     * Each item gets the first photo whose plu equals its article. With no match the item gets
     * null, and with duplicates the earliest entry wins.
     */
    override fun invoke(
        activatedPriceTagResponse: ActivatedPriceTagResponse,
        photos: List<GetPhotosItemData>,
    ) =
        DataActivatedPriceTag(
            id = activatedPriceTagResponse.id,
            items = activatedPriceTagResponse.items.map { currentItem ->
                DataItemMapper(currentItem, photos.firstOrNull { it.plu == currentItem.article })
            }
        )
}
