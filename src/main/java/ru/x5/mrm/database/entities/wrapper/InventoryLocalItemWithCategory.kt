/*
 * Reads an inventory item and its category from one result row.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.InventoryLocalItemEntity

/**
 * Both parts are embedded, so the query must return item and category columns together.
 */
class InventoryLocalItemWithCategory(
    @Embedded
    val item: InventoryLocalItemEntity,
    @Embedded
    val category: CategoryEntity
)
