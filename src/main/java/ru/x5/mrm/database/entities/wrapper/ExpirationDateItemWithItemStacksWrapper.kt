package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.ExpirationDateItemEntity
import ru.x5.mrm.database.entities.ExpirationDateItemStackEntity

/**
 * Stacks are the rows whose expiration_date_item_id equals this item's id. The category is the one whose id equals
 * the item's category.
 */
class ExpirationDateItemWithItemStacksWrapper(
    @Embedded
    val expirationDateItemEntity: ExpirationDateItemEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "expiration_date_item_id"
    )
    val itemStacks: List<ExpirationDateItemStackEntity>,
    @Relation(parentColumn = "category", entityColumn = "id")
    val category: CategoryEntity
)
