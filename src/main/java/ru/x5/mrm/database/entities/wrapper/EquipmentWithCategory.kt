package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.EquipmentEntity

/**
 * Both entities are read from one row of the query, so their column names must not clash.
 */
class EquipmentWithCategory(
    @Embedded
    val entity: EquipmentEntity,
    @Embedded
    val categoryEntity: CategoryEntity
)
