/*
 * Turns a domain update request into the data-layer form; being a function type, it can be passed
 * as a mapper directly.
 */
package ru.x5.mrm.inventory.full.domain.positionCounting.model.mapper

import ru.x5.mrm.inventory.full.data.repository.positionCounting.model.DataUpdatePosition
import ru.x5.mrm.inventory.full.domain.positionCounting.model.UpdatePosition

object DataFullInventoryUpdatePositionMapper : (UpdatePosition) -> DataUpdatePosition {

    /**
     * Values go in positionally: id, item id, quantity, then controller id.
     */
    override fun invoke(updatePosition: UpdatePosition): DataUpdatePosition =
        DataUpdatePosition(
            updatePosition.id,
            updatePosition.itemId,
            updatePosition.countedQuantity,
            updatePosition.controllerId
        )
}
