/*
 * Room result type that loads a roll cage with the items whose roll_cage_id equals the cage's id.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.RollCageEntity
import ru.x5.mrm.database.entities.RollCageItemEntity

/**
 * A cage without items gets an empty list.
 */
class RollCageWithItemsWrapper(
    @Embedded
    val entity: RollCageEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "roll_cage_id"
    )
    val itemEntities: List<RollCageItemEntity>
)
