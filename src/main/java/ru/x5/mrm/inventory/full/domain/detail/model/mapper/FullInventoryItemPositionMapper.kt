/*
 * Builds a domain Item from a repository DataItem by copying each of its seven fields under the
 * same name, with no conversion.
 */
package ru.x5.mrm.inventory.full.domain.detail.model.mapper

import ru.x5.mrm.inventory.full.data.repository.detail.model.DataItem
import ru.x5.mrm.inventory.full.domain.detail.model.Item

object FullInventoryItemPositionMapper : (DataItem) -> Item {
    override fun invoke(response: DataItem): Item {
        // The unit code stays a raw code here, unlike the position mapper, which turns it into a
        // ProductUnit.
        return Item(
            itemId = response.itemId,
            itemName = response.itemName,
            unitOfMeasurementCode = response.unitOfMeasurementCode,
            merchandiseGroupId = response.merchandiseGroupId,
            photoUrl = response.photoUrl,
            fullSizePhotoUrl = response.fullSizePhotoUrl,
            netWeight = response.netWeight
        )
    }
}
