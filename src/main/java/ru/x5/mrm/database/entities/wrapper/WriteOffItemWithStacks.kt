package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.WriteOffItemEntity
import ru.x5.mrm.database.entities.WriteOffItemStackEntity

/**
 * Stacks are the WriteOffItemStackEntity rows whose parentId equals this item's id.
 */
data class WriteOffItemWithStacks(
    @Embedded val item: WriteOffItemEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "productId"
    )
    val stacks: List<WriteOffItemStackEntity>
)
