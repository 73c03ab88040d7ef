/*
 * Builds IncidentData from its DTO by delegating to IncidentMapper and LocalInventoryMapper.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper

import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.IncidentDataDto
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentData

internal object IncidentDataMapper {

    operator fun invoke(dto: IncidentDataDto): IncidentData {
        return IncidentData(
            incident = IncidentMapper(dto.incident),
            inventoryWithPositions = dto.inventoriesWithPositions?.map {
                // Each wrapper's inner inventory is unwrapped; a null list from the backend
                // becomes an empty list rather than failing.
                LocalInventoryMapper(it.inventoryWithPositions)
            }.orEmpty(),
        )
    }
}
