/*
 * Turns a domain create request into the data-layer form, passing its three values straight
 * through.
 */
package ru.x5.mrm.inventory.full.domain.positionCounting.model.mapper

import ru.x5.mrm.inventory.full.data.repository.positionCounting.model.DataCreatePosition
import ru.x5.mrm.inventory.full.domain.positionCounting.model.CreatePosition

object DataFullInventoryCreatePositionMapper : (CreatePosition) -> DataCreatePosition {

    /**
     * Values go in positionally: item id, quantity, then controller id.
     */
    override fun invoke(request: CreatePosition): DataCreatePosition =
        DataCreatePosition(
            request.itemId,
            request.countedQuantity,
            request.controllerId
        )
}
