/*
 * Converts an item response and an optional photo into a DataItem, filling defaults for a missing
 * name or unit.
 */
package ru.x5.dalnetra.aura.common.features.inventory.full.data.repository.detail.mapper

import ru.x5.dalnetra.aura.common.features.inventory.full.data.repository.detail.model.DataItem
import ru.x5.dalnetra.aura.common.features.products.data.api.response.ItemResponse
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

object FullInventoryItemPositionResponseMapper {

    /**
     * A null article or merchandise group id throws NullPointerException; the name falls back from
     * fullName to shortName to empty, and an unknown unit becomes ProductUnit.ST.
     */
    operator fun invoke(response: ItemResponse, photoData: ProductPhoto?): DataItem =
        DataItem(
            itemId = response.article!!,
            itemName = response.fullName ?: response.shortName ?: "",
            unitOfMeasurementCode = ProductUnit.of(response.unitOfMeasureCode) ?: ProductUnit.ST,
            merchandiseGroupId = response.merchandiseGroupId!!,
            photoUrl = photoData?.photoThumbnail,
            fullSizePhotoUrl = photoData?.photoFullSize
        )
}
