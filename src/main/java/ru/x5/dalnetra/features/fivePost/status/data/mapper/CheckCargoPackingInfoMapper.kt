/*
 * Wraps a cargo packing check response as a CheckCargoPackingInfo carrying only the response
 * message.
 */
package ru.x5.dalnetra.features.fivePost.status.data.mapper

import ru.x5.dalnetra.features.fivePost.status.data.api.response.CheckCargoPackingResponse
import ru.x5.dalnetra.features.fivePost.status.domain.model.CheckCargoPackingInfo

internal object CheckCargoPackingInfoMapper {

    /**
     * Called as CheckCargoPackingInfoMapper(response) through the invoke operator, with no state
     * kept between calls.
     */
    operator fun invoke(response: CheckCargoPackingResponse): CheckCargoPackingInfo {
        return CheckCargoPackingInfo(
            message = response.message
        )
    }
}
