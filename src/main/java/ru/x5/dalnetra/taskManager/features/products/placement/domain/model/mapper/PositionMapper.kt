/*
 * Converts a DataPosition into a domain Position by copying each of its six fields unchanged.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.domain.model.mapper

import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.DataPosition
import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.Position

object PositionMapper {

    /**
     * No value is checked or converted here, so sizes and shelf numbers pass through exactly as
     * received.
     */
    operator fun invoke(data: DataPosition): Position {
        return Position(
            id = data.id,
            plu = data.plu,
            faceWidth = data.faceWidth,
            faceHeight = data.faceHeight,
            shelfNumber = data.shelfNumber,
            actualNumber = data.actualNumber,
        )
    }
}
