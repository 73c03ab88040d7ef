/*
 * Loads a planogram item with its category, matched by the item's category column, and its
 * additional info, matched by item_id equal to the item's id.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.NewPlanogramItemAdditionalInfoEntity
import ru.x5.mrm.database.entities.NewPlanogramItemEntity

/**
 * Only additionalInfo may be null, which happens when no info row exists.
 */
class NewPlanogramItemWithCategoryAndInfo (
    @Embedded
    val entity: NewPlanogramItemEntity,

    @Relation(
        parentColumn = "category",
        entityColumn = "id"
    )
    val category: CategoryEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "item_id"
    )
    val additionalInfo: NewPlanogramItemAdditionalInfoEntity?
)
