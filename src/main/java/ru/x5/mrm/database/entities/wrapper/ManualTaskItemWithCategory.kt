/*
 * Pairs a manual task item with the category whose id equals its categoryId, a camel-case key
 * column unlike category_id in the other item wrappers.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.ManualTaskItemEntity

class ManualTaskItemWithCategory(
    @Embedded
    val manualTaskItemEntity: ManualTaskItemEntity,
    @Relation(
        parentColumn = "categoryId",
        entityColumn = "id"
    )
    val category: CategoryEntity
)
