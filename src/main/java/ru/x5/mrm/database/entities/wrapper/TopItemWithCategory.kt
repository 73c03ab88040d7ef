/*
 * Room result type that pairs a top item with the category whose id equals its category column.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.TopItemEntity

/**
 * The category is declared non-null, so every top item is expected to reference an existing
 * category.
 */
class TopItemWithCategory(
    @Embedded
    val topItemEntity: TopItemEntity,
    @Relation(
        parentColumn = "category",
        entityColumn = "id"
    )
    val category: CategoryEntity
)
