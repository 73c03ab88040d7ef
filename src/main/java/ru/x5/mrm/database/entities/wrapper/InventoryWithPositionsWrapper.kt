/*
 * Loads an inventory row with all positions whose inventory_id equals its id, which Room fetches
 * in a second query.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.InventoryEntity
import ru.x5.mrm.database.entities.InventoryPositionEntity

/**
 * Positions is an empty list when the inventory has none.
 */
class InventoryWithPositionsWrapper(
    @Embedded
    val entity: InventoryEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "inventory_id"
    )
    val positions: List<InventoryPositionEntity>
)
