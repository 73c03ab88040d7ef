/*
 * Converts a repository-level create-position value into the API request body by copying item id,
 * counted quantity and controller id unchanged.
 */
package ru.x5.mrm.inventory.full.data.repository.positionCounting.mapper

import ru.x5.mrm.inventory.full.data.api.positionCounting.model.CreatePositionRequest
import ru.x5.mrm.inventory.full.data.repository.positionCounting.model.DataCreatePosition

/**
 * As a function object it can be passed wherever a (DataCreatePosition) -> CreatePositionRequest
 * is expected.
 */
object FullInventoryCreatePositionRequestMapper : (DataCreatePosition) -> CreatePositionRequest {

    override fun invoke(request: DataCreatePosition): CreatePositionRequest {

        return CreatePositionRequest(
            itemId = request.itemId,
            countedQuantity = request.countedQuantity,
            controllerId = request.controllerId
        )
    }
}
