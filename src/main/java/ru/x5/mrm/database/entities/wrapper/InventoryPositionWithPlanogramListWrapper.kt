/*
 * Loads an inventory position together with every planogram row whose inventoryPositionId equals
 * the position's id.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.InventoryPositionEntity
import ru.x5.mrm.database.entities.InventoryPositionPlanogramEntity

/**
 * The list is empty, not null, when no planogram row matches.
 */
class InventoryPositionWithPlanogramListWrapper(
    @Embedded
    val entity: InventoryPositionEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "inventoryPositionId"
    )
    val list: List<InventoryPositionPlanogramEntity>
)
