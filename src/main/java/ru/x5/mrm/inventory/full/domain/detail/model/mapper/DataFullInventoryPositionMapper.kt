/*
 * Converts a repository position into a domain InventoryPosition, copying its ids, name, photo
 * links and counted quantity by position.
 */
package ru.x5.mrm.inventory.full.domain.detail.model.mapper

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.inventory.full.data.repository.detail.model.DataPosition
import ru.x5.mrm.inventory.full.domain.detail.model.InventoryPosition

object DataFullInventoryPositionMapper : (DataPosition) -> InventoryPosition {
    override fun invoke(data: DataPosition): InventoryPosition = InventoryPosition(
        data.id,
        data.itemName,
        data.itemId,
        null,
        data.photoUrl,
        data.fullSizePhotoUrl,
        emptyList(),
        data.countedQuantity,
        ProductUnit.of(data.unitOfMeasurementCode) ?: ProductUnit.ST,
    )
}
