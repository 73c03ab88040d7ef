/*
 * Pairs a local planogram item with the additional info row that has the same plu.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.NewPlanogramItemAdditionalInfoEntity
import ru.x5.mrm.database.entities.NewPlanogramLocalItemEntity

/**
 * Info is null when no row has that plu. The join uses plu, not item_id.
 */
class NewPlanogramLocalItemWithInfo(
    @Embedded
    val entity: NewPlanogramLocalItemEntity,
    @Relation(
        parentColumn = "plu",
        entityColumn = "plu"
    )
    val additionalInfo: NewPlanogramItemAdditionalInfoEntity?
)
