/*
 * Converts a repository DataItem into a domain Item, copying every field unchanged.
 */
package ru.x5.dalnetra.aura.common.features.inventory.full.domain.detail.model.mapper

import ru.x5.dalnetra.aura.common.features.inventory.full.data.repository.detail.model.DataItem
import ru.x5.dalnetra.aura.common.features.inventory.full.domain.detail.model.Item

object FullInventoryItemPositionMapper {
    /**
     * Arguments are positional; keep their order matching Item's constructor parameters.
     */
    operator fun invoke(response: DataItem): Item = Item(
        response.itemId,
        response.itemName,
        response.unitOfMeasurementCode,
        response.merchandiseGroupId,
        response.photoUrl,
        response.fullSizePhotoUrl
    )
}
