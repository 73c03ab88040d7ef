/*
 * Copies one planogram position from the API response into the domain position model field by
 * field, with no conversion, so each response field must match its model field's type.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.data.mapper

import ru.x5.dalnetra.taskManager.features.products.placement.data.api.response.PositionResponse
import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.DataPosition

object DataPositionMapper {
    operator fun invoke(response: PositionResponse): DataPosition {
        return DataPosition(
            id = response.id,
            plu = response.plu,
            faceWidth = response.faceWidth,
            faceHeight = response.faceHeight,
            shelfNumber = response.shelfNumber,
            actualNumber = response.actualNumber,
        )
    }
}
