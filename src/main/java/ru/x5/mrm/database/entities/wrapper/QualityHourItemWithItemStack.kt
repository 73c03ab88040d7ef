/*
 * Room result type that loads a quality-hour item with its category and its item stacks.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.QualityHourItemEntity
import ru.x5.mrm.database.entities.QualityHourItemStackEntity

/**
 * The category matches tc_categories_pkey to ti_tickets_categories_pkey and is declared non-null,
 * so a matching category is expected. The stacks match on ti_id.
 */
class QualityHourItemWithItemStack(
    @Embedded
    val item: QualityHourItemEntity,
    @Relation(
        parentColumn = "ti_tickets_categories_pkey",
        entityColumn = "tc_categories_pkey"
    )
    val category: CategoryEntity,
    @Relation(
        parentColumn = "ti_id",
        entityColumn = "ti_id"
    )
    val itemStacks: List<QualityHourItemStackEntity>
)
