/*
 * Turns one item-search response and its optional photo data into a DataItemExpand, copying the
 * response fields unchanged and flattening the nested barcode into a single weight value.
 */
package ru.x5.mrm.inventory.local.data.positionCounting

import ru.x5.mrm.photo.data.repository.GetPhotosItemData

object DataItemExpandMapper :
    (ItemExpandResponse, GetPhotosItemData?) -> DataItemExpand {

    override fun invoke(
        responses: ItemExpandResponse,
        photosItemData: GetPhotosItemData?
    ): DataItemExpand {
        return DataItemExpand(
            plu = responses.plu,
            netWeight = responses.barcode?.netWeight,
            merchandiseGroupId = responses.merchandiseGroupId,
            merchandiseGroupName = responses.merchandiseGroupName,
            itemName = responses.itemName,
            itemIds = responses.itemIds,
            unitOfMeasureCode = responses.unitOfMeasureCode,
            regularPrice = responses.regularPrice,
            thumbnail = photosItemData?.thumbnail,
            fullSize = photosItemData?.fullSize,
        )
    }
}
