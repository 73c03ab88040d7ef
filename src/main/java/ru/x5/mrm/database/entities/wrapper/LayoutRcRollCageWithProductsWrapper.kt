/*
 * Loads a layout roll cage with every product row whose roll_cage_id equals the cage's id.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.LayoutRcProductEntity
import ru.x5.mrm.database.entities.LayoutRcRollCageEntity

/**
 * A cage with no products yields an empty list.
 */
class LayoutRcRollCageWithProductsWrapper(
    @Embedded
    val entity: LayoutRcRollCageEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "roll_cage_id"
    )
    val products: List<LayoutRcProductEntity>
) {
}
