/*
 * Turns database rows, each pairing an equipment entity with its category, into domain
 * UnaMigrationEquipment models. It makes one model per row and keeps the input order. The state is
 * converted through UnaMigrationEquipmentStateType.of, and the category contributes only its name.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.model.mapper

import ru.x5.dalnetra.aura.common.database.entities.wrapper.UnaMigrationEquipmentWithCategory
import ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.model.UnaMigrationEquipment
import ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.model.UnaMigrationEquipmentStateType

object EquipmentMapper {
    /**
     * An empty input list gives an empty result. Declaring this as invoke lets callers write
     * EquipmentMapper(list).
     */
    operator fun invoke(entities: List<UnaMigrationEquipmentWithCategory>): List<UnaMigrationEquipment> {
        return entities.map {equipmentWithCategory ->
            val entity = equipmentWithCategory.entity
            val categoryEntity = equipmentWithCategory.category
            UnaMigrationEquipment(
                id = entity.id,
                name = entity.name,
                itemsCount = entity.itemsCount,
                startDate = entity.startDate,
                endDate = entity.endDate,
                supplierName = entity.supplierName,
                state = UnaMigrationEquipmentStateType.of(entity.state),
                categoryName = categoryEntity.name,
            )
        }
    }
}
