/*
 * Pairs an expiration-date task item row with its stacks and its category, reading the category
 * columns from the same result row as the item.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.ExpirationDateTaskItemEntity
import ru.x5.mrm.database.entities.ExpirationDateTaskItemStackEntity

/**
 * Stacks are the rows whose documentId equals this item's itemId, and an item with no matching
 * stacks gets an empty list.
 */
class ExpirationDateTaskItemWithItemStacks(
    @Embedded
    val expirationDateTaskItemEntity: ExpirationDateTaskItemEntity,
    @Relation(
        parentColumn = "itemId",
        entityColumn = "documentId"
    )
    val itemStacks: List<ExpirationDateTaskItemStackEntity>,
    @Embedded
    val category: CategoryEntity
)
