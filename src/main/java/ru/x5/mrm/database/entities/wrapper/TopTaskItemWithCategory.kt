/*
 * Room result type that pairs a top task item with the category whose id equals its category
 * column.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.TopTaskItemEntity

/**
 * The category is declared non-null, so each top task item is expected to reference an existing
 * category.
 */
class TopTaskItemWithCategory(
    @Embedded
    val topTaskItemEntity: TopTaskItemEntity,
    @Relation(
        parentColumn = "category",
        entityColumn = "id"
    )
    val category: CategoryEntity
)
