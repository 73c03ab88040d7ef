/*
 * Converts API equipment responses into database entities one to one, in the same order. Most
 * fields are copied directly, and the two date strings are parsed with a formatter held by this
 * singleton. Because it is a function type, callers invoke it as EquipmentEntityMapper(list).
 */
package ru.x5.mrm.shopEquipment.list.data

import ru.x5.mrm.core.date.createSimpleDateFormatter
import ru.x5.mrm.database.entities.EquipmentEntity
import ru.x5.mrm.shopEquipment.data.EquipmentResponse

object EquipmentEntityMapper : (List<EquipmentResponse>) -> List<EquipmentEntity> {
    private val dateFormatter = createSimpleDateFormatter()

    override fun invoke(responses: List<EquipmentResponse>): List<EquipmentEntity> {
        return responses.map { entity ->
            EquipmentEntity(
                id = entity.id,
                name = entity.name,
                itemsCount = entity.itemsCount,
                startDate = dateFormatter.get()?.parse(entity.startDate)!!,
                endDate = dateFormatter.get()?.parse(entity.endDate)!!,
                supplierName = entity.supplierName,
                state = entity.state,
                categoryId = entity.categoryId,
            )
        }
    }
}
