/*
 * Builds a DataItem from an item response and optional photo data, filling some gaps with
 * defaults.
 */
package ru.x5.mrm.inventory.full.data.repository.detail.mapper

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.gk.model.item.ItemResponse
import ru.x5.mrm.inventory.full.data.repository.detail.model.DataItem
import ru.x5.mrm.photo.data.repository.GetPhotosItemData

object FullInventoryItemPositionResponseMapper : (ItemResponse, GetPhotosItemData?) -> DataItem {

    /**
     * Throws NullPointerException when article or merchandiseGroupId is null. The name falls back
     * from fullName to shortName to an empty string, and an unrecognised unit code becomes
     * ProductUnit.ST. Missing photo data or barcode leaves those fields null.
     */
    override fun invoke(response: ItemResponse, photoData: GetPhotosItemData?): DataItem {
        return DataItem(
            response.article!!,
            response.fullName ?: response.shortName ?: "",
            ProductUnit.of(response.unitOfMeasureCode) ?: ProductUnit.ST,
            response.merchandiseGroupId!!,
            photoData?.thumbnail,
            photoData?.fullSize,
            response.barcode?.netWeight
        )
    }

}
