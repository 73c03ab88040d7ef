/*
 * Converts stored equipment-with-category records into domain Equipment, one per record in input
 * order.
 */
package ru.x5.mrm.shopEquipment.list.domain

import ru.x5.mrm.database.entities.wrapper.EquipmentWithCategory

object EquipmentMapper : Function1<List<EquipmentWithCategory>, List<Equipment>> {

    override fun invoke(entities: List<EquipmentWithCategory>): List<Equipment> =
        entities.map { wrapper ->
            val equipment = wrapper.entity
            // The category name is read from the joined category record.
            val category = wrapper.categoryEntity
            // An unknown stored state code becomes a null state rather than an error.
            Equipment(
                id = equipment.id,
                name = equipment.name,
                itemsCount = equipment.itemsCount,
                startDate = equipment.startDate,
                endDate = equipment.endDate,
                supplierName = equipment.supplierName,
                state = EquipmentStateType.of(equipment.state),
                categoryName = category.name
            )
        }
}
