/*
 * Combines an equipment detail entity with an optional category, its product entities and a list
 * of EquipmentControlWithAttachments values. Only the category is nullable, and the two lists are
 * required but may be empty.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationEquipmentDetailEntity
import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationEquipmentProductEntity

@Deprecated("")
class UnaMigrationEquipmentDetailWithCategory(
    val entity: UnaMigrationEquipmentDetailEntity,

    val categoryEntity: CategoryEntity?,
    val equipmentProductEntities: List<UnaMigrationEquipmentProductEntity>,

    val equipmentControlEntities: List<EquipmentControlWithAttachments>,
)
