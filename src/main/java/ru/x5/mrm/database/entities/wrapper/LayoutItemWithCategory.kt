/*
 * Pairs a layout item row with the category whose id equals its category_id.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.LayoutItemEntity

/**
 * The non-null category expects a matching row to exist.
 */
class LayoutItemWithCategory(
    @Embedded
    val item: LayoutItemEntity,
    @Relation(
        parentColumn = "category_id",
        entityColumn = "id"
    )
    val category: CategoryEntity
)
