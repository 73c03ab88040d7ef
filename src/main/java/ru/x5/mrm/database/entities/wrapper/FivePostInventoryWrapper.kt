/*
 * Groups a parcel-terminal inventory row with the parcels that belong to it.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.FivePostInventoryEntity
import ru.x5.mrm.database.entities.FivePostInventoryParcelEntity

/**
 * Parcels are the rows whose inventory_id equals this inventory's id, and an inventory with none
 * gets an empty list.
 */
data class FivePostInventoryWrapper(
    @Embedded
    val inventory: FivePostInventoryEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "inventory_id"
    )
    val parcels: List<FivePostInventoryParcelEntity>
)
