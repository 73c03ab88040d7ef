/*
 * Copies a data-layer position field by field into a domain position; PlanogramMapper applies it
 * to every position of every segment.
 */
package ru.x5.mrm.planogram.placement.domain.model.mapper

import ru.x5.mrm.planogram.placement.data.model.DataPosition
import ru.x5.mrm.planogram.placement.domain.model.Position

internal object PositionMapper : (DataPosition) -> Position {
    override fun invoke(data: DataPosition): Position = with(data) {
        Position(
            id = id,
            plu = plu,
            faceWidth = faceWidth,
            faceHeight = faceHeight,
            shelfNumber = shelfNumber,
            actualNumber = actualNumber,
        )
    }
}
