/*
 * Pairs a mapped local inventory with its optional message; a missing message stays null instead
 * of being replaced by a default.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper

import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.LIPositionsDto
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.LocalInventoryWithMessage

internal object LocalInventoryWithMessageMapper {

    operator fun invoke(dto: LIPositionsDto): LocalInventoryWithMessage {
        return LocalInventoryWithMessage(
            inventory = LocalInventoryMapper(dto.inventoryWithPositions),
            message = dto.message?.let { IncidentMessageMapper(it) },
        )
    }
}
