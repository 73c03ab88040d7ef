/*
 * Converts a repository-level update value into the API patch request, carrying the position id
 * along with item, quantity and controller.
 */
package ru.x5.mrm.inventory.full.data.repository.positionCounting.mapper

import ru.x5.mrm.inventory.full.data.api.positionCounting.model.PatchPositionRequest
import ru.x5.mrm.inventory.full.data.repository.positionCounting.model.DataUpdatePosition

object FullInventoryUpdatePositionRequestMapper : (DataUpdatePosition) -> PatchPositionRequest {

    /**
     * Each field is passed through as is; nothing is converted or defaulted.
     */
    override fun invoke(data: DataUpdatePosition) = PatchPositionRequest(
        id = data.id,
        itemId = data.itemId,
        countedQuantity = data.countedQuantity,
        controllerId = data.controllerId
    )
}
