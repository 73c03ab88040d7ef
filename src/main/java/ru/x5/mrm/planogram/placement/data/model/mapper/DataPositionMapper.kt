/*
 * Copies a PositionResponse into a DataPosition one field at a time, with no conversion.
 * DataPlanogramMapper applies it to every position of every segment.
 */
package ru.x5.mrm.planogram.placement.data.model.mapper

import ru.x5.mrm.planogram.placement.data.api.response.PositionResponse
import ru.x5.mrm.planogram.placement.data.model.DataPosition

internal object DataPositionMapper : (PositionResponse) -> DataPosition {

    override fun invoke(response: PositionResponse): DataPosition = DataPosition(
        id = response.id,
        plu = response.plu,
        faceWidth = response.faceWidth,
        faceHeight = response.faceHeight,
        shelfNumber = response.shelfNumber,
        actualNumber = response.actualNumber,
    )
}
