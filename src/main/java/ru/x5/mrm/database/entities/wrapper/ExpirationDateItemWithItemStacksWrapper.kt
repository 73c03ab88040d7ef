package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.ExpirationDateItemEntity
import ru.x5.mrm.database.entities.ExpirationDateItemStackEntity

/**
 * Stacks are the rows whose documentId equals this item's itemId. The category comes from the same
 * row as the item.
 */
class ExpirationDateItemWithItemStacksWrapper(
    @Embedded
    val expirationDateItemEntity: ExpirationDateItemEntity,
    @Relation(
        parentColumn = "itemId",
        entityColumn = "documentId"
    )
    val itemStacks: List<ExpirationDateItemStackEntity>,
    @Embedded
    val category: CategoryEntity
)
