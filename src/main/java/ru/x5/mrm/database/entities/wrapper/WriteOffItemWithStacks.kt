package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.WriteOffItemEntity
import ru.x5.mrm.database.entities.WriteOffItemStackEntity

/**
 * Stacks are the WriteOffItemStackEntity rows whose item_item_id equals this item's item_id.
 */
data class WriteOffItemWithStacks(
    @Embedded val item: WriteOffItemEntity,
    @Relation(
        parentColumn = "item_id",
        entityColumn = "item_item_id"
    )
    val stacks: List<WriteOffItemStackEntity>
)
