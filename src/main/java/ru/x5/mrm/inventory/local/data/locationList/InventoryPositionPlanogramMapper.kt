/*
 * Builds planogram database entities for one inventory position from planogram API responses. Each
 * entity carries the given position id together with that response's group, rack, shelf, position,
 * quantity and style.
 */
package ru.x5.mrm.inventory.local.data.locationList

import ru.x5.mrm.database.entities.InventoryPositionPlanogramEntity
import ru.x5.mrm.gk.model.planogram.PlanogramResponse

object InventoryPositionPlanogramMapper : (Long, List<PlanogramResponse>) -> List<InventoryPositionPlanogramEntity> {
    override fun invoke(positionId: Long, responses: List<PlanogramResponse>): List<InventoryPositionPlanogramEntity> {
        // Output order and count follow the input list one to one, so an empty response list gives
        // an empty entity list.
        return responses.map {
            // The position id is stored in the entity's itemId field.
            InventoryPositionPlanogramEntity(
                itemId = positionId,
                merchandiseGroupName = it.merchandiseGroupName,
                rackNumber = it.rackNumber,
                shelfNumber = it.shelfNumber,
                positionNumber = it.positionNumber,
                quantityOnShelf = it.quantityOnShelf,
                style = it.style,
            )
        }
    }
}
