/*
 * Turns a database wrapper, which holds one position entity and its planogram rows, into the
 * domain pair. It reuses the list mapper for the position and copies each planogram row field by
 * field.
 */
package ru.x5.mrm.inventory.local.domain.locationList

import ru.x5.mrm.database.entities.wrapper.InventoryPositionWithPlanogramListWrapper
import ru.x5.mrm.inventory.local.domain.list.InventoryPositionMapper

object InventoryPositionWithPlanogramListMapper :
    (InventoryPositionWithPlanogramListWrapper) -> InventoryPositionWithPlanogramList {
    override fun invoke(wrapper: InventoryPositionWithPlanogramListWrapper): InventoryPositionWithPlanogramList {
        // The mapper takes a list, so the single entity goes in a one-element list; first() throws
        // if the mapper returns nothing.
        val position = InventoryPositionMapper(arrayListOf(wrapper.entity)).first()
        // An empty wrapper list gives an empty planogram list, and row order is kept.
        val planogram = wrapper.list.map {
            PositionPlanogram(
                id = it.id,
                itemId = it.itemId,
                merchandiseGroupName = it.merchandiseGroupName,
                rackNumber = it.rackNumber,
                shelfNumber = it.shelfNumber,
                positionNumber = it.positionNumber,
                quantityOnShelf = it.quantityOnShelf,
                style = it.style,
            )
        }

        return InventoryPositionWithPlanogramList(position = position, list = planogram)
    }
}
