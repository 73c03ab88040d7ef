/*
 * Maps a price list orientation from the request enum to the domain enum: portrait to portrait,
 * landscape to landscape.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.mapper

import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.PriceListOrientationRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceListOrientation

object PriceListOrientationMapper {

    operator fun invoke(request: PriceListOrientationRequest): PriceListOrientation {
        // The when has no else branch, so a new request constant breaks compilation until it is
        // mapped here.
        return when (request) {
            PriceListOrientationRequest.PORTRAIT -> PriceListOrientation.PORTRAIT
            PriceListOrientationRequest.LANDSCAPE -> PriceListOrientation.LANDSCAPE
        }
    }

}
