/*
 * Pairs a local inventory task item with the category row whose id equals the item's category_id,
 * loaded by Room after the item.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.InventoryLocalTaskItemEntity

/**
 * This has the same relation shape as the other item-with-category wrappers. It also serves as the
 * element type of InventoryLocalTaskWithItems.items.
 */
@Deprecated("")
class InventoryLocalTaskItemWithCategory(
    @Embedded val item: InventoryLocalTaskItemEntity,

    @Relation(
        parentColumn = "category_id",
        entityColumn = "id"
    )
    val category: CategoryEntity
)
