package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.EquipmentEntity

/**
 * The category is the one whose id equals the equipment's category_id.
 */
class EquipmentWithCategory(
    @Embedded
    val entity: EquipmentEntity,
    @Relation(parentColumn = "category_id", entityColumn = "id")
    val categoryEntity: CategoryEntity
)
