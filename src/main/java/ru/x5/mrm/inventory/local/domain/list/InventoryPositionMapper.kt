/*
 * Converts stored position entities into InventoryPosition values one for one, in the same order.
 * The object is itself a list-to-list function, so it can be passed wherever such a mapper is
 * expected.
 */
package ru.x5.mrm.inventory.local.domain.list

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.entities.InventoryPositionEntity

object InventoryPositionMapper : (List<InventoryPositionEntity>) -> List<InventoryPosition> {
    override fun invoke(entities: List<InventoryPositionEntity>): List<InventoryPosition> {
        return entities.map {
            // If ProductUnit.of returns null for unitOfMeasureCode, the !! throws
            // NullPointerException and no list is returned.
            InventoryPosition(
                id = it.id,
                plu = it.plu,
                name = it.name,
                regularPrice = it.regularPrice,
                inventoryId = it.inventoryId,
                productUnit = ProductUnit.of(it.unitOfMeasureCode)!!,
                countedQuantity = it.countedQuantity,
                quantum = it.quantum,
                pluList = it.itemIds,
                stock = it.stock,
                thumbnail = it.thumbnail,
                fullSize = it.fullSize,
                lastChangeForCurrentDeviceDateTime = it.lastChangeForCurrentDeviceDateTime,
                pluCategoryName = it.merchandiseGroupName,
                pluCategoryCode = it.merchandiseGroupId
            )
        }
    }
}
