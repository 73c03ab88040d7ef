/*
 * Copies the canBePlaced flag and message of a delivery obtain check response into an
 * ObtainCheckResult, with no conversion or defaults applied.
 */
package ru.x5.dalnetra.features.fivePost.status.data.mapper

import ru.x5.dalnetra.features.fivePost.status.data.api.response.DeliveryObtainCheckResponse
import ru.x5.dalnetra.features.fivePost.status.domain.model.ObtainCheckResult

internal object ObtainCheckResultMapper {

    operator fun invoke(response: DeliveryObtainCheckResponse): ObtainCheckResult {
        return ObtainCheckResult(
            canBePlaced = response.canBePlaced,
            message = response.message,
        )
    }
}
