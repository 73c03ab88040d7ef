/*
 * Converts equipment API responses into database entities, one per response in the same order. All
 * fields are copied directly except the two date strings, which are parsed into LocalDate.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.list.data.model.mapper

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationEquipmentEntity
import ru.x5.dalnetra.servicesPowers.features.unaMigration.common.data.api.model.UnaMigrationEquipmentResponse

object EquipmentEntityMapper {
    /**
     * As an operator invoke, callers write EquipmentEntityMapper(list); an empty list gives an
     * empty list.
     */
    operator fun invoke(responses: List<UnaMigrationEquipmentResponse>): List<UnaMigrationEquipmentEntity> {
        return responses.map {
            // LocalDate.parse expects ISO calendar dates, and one malformed start or end date
            // throws and stops the whole mapping, so no partial list is returned.
            UnaMigrationEquipmentEntity(
                id = it.id,
                name = it.name,
                itemsCount = it.itemsCount,
                startDate = LocalDate.parse(it.startDate),
                endDate = LocalDate.parse(it.endDate),
                supplierName = it.supplierName,
                state = it.state,
                categoryId = it.categoryId
            )
        }
    }
}
