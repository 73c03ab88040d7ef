package ru.x5.mrm.database.entities.wrapper

import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.EquipmentDetailEntity
import ru.x5.mrm.database.entities.EquipmentProductEntity

// Detail Of Equipment
class EquipmentDetailWithCategory(
    val entity: EquipmentDetailEntity,
    val categoryEntity: CategoryEntity?,
    val equipmentProductEntities: List<EquipmentProductEntity>,
    val equipmentControlEntities: List<EquipmentControlWithAttachments>
)
