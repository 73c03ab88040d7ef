/*
 * Pairs an equipment entity with a non-null category entity. By contrast,
 * UnaMigrationEquipmentDetailWithCategory allows its category to be null.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationEquipmentEntity

@Deprecated("")
class UnaMigrationEquipmentWithCategory(
    val entity: UnaMigrationEquipmentEntity,

    val category: CategoryEntity
)
