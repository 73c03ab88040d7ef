/*
 * Turns a domain position request into the DTO that updatePositions sends, copying the item id,
 * counted quantity and local inventory id.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper

import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.PositionRequest
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentPositionRequest

internal object IncidentPositionRequestMapper {

    operator fun invoke(model: IncidentPositionRequest): PositionRequest {
        return PositionRequest(
            itemId = model.itemId,
            countedQuantity = model.countedQuantity,
            localInventoryId = model.localInventoryId,
        )
    }
}
