/*
 * Pairs an inventory task item row with the category row whose id equals the item's category_id.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.InventoryLocalTaskItemEntity

/**
 * The category is non-null, so a matching category row must exist.
 */
class InventoryLocalTaskItemWithCategory(
    @Embedded
    val item: InventoryLocalTaskItemEntity,
    @Relation(
        parentColumn = "category_id",
        entityColumn = "id"
    )
    val category: CategoryEntity
)
