package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.RollCageEntity
import ru.x5.mrm.database.entities.RollCageItemEntity

/**
 * Pairs an item with its roll cage through roll_cage_id. The cage row must exist.
 */
class ItemWithRollCageWrapper(
    @Embedded
    val entity: RollCageItemEntity,
    @Relation(
        parentColumn = "roll_cage_id",
        entityColumn = "id"
    )
    val rollCageEntity: RollCageEntity
) {


}
