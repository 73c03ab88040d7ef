/*
 * Embeds a category row as the parent and attaches the manual task item whose CATEGORY_ID_COLUMN
 * equals the category's ID_COLUMN.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.ManualTaskItemEntity

/**
 * The relation is a single object, not a list, so each category yields one item.
 */
data class ManualTaskItemWithCategory(
    @Embedded
    val category: CategoryEntity,

    @Relation(
        parentColumn = CategoryEntity.ID_COLUMN,
        entityColumn = ManualTaskItemEntity.CATEGORY_ID_COLUMN
    )
    val manualTaskItemEntity: ManualTaskItemEntity
)
