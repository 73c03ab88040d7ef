/*
 * Builds an ObtainRejectResult from a delivery obtain reject response by copying its message and
 * barcode as they are, with no default for either.
 */
package ru.x5.dalnetra.features.fivePost.status.data.mapper

import ru.x5.dalnetra.features.fivePost.status.data.api.response.DeliveryObtainRejectResponse
import ru.x5.dalnetra.features.fivePost.status.domain.model.ObtainRejectResult

internal object ObtainRejectResultMapper {

    operator fun invoke(response: DeliveryObtainRejectResponse): ObtainRejectResult {
        return ObtainRejectResult(
            message = response.message,
            barcode = response.barcode,
        )
    }
}
