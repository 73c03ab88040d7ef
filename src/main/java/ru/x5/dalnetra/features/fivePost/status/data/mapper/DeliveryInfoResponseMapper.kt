/*
 * Converts a delivery info response from the API layer into the domain DeliveryInfo; the object
 * holds no state, so any caller can invoke it directly as DeliveryInfoResponseMapper(response).
 */
package ru.x5.dalnetra.features.fivePost.status.data.mapper

import ru.x5.dalnetra.features.fivePost.status.data.api.response.DeliveryInfoResponse
import ru.x5.dalnetra.features.fivePost.status.domain.model.DeliveryInfo

internal object DeliveryInfoResponseMapper {

    /**
     * The server message and needConfirm pass through unchanged.
     */
    operator fun invoke(response: DeliveryInfoResponse): DeliveryInfo {
        return DeliveryInfo(
            message = response.message,
            needConfirm = response.needConfirm
        )
    }
}
