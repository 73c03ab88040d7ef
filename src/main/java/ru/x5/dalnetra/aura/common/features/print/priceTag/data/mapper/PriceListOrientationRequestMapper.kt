/*
 * Maps a domain price list orientation to the request enum, the reverse of
 * PriceListOrientationMapper, with null allowed on both sides.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.mapper

import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.PriceListOrientationRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceListOrientation

object PriceListOrientationRequestMapper {

    operator fun invoke(orientation: PriceListOrientation?): PriceListOrientationRequest? {
        // A null orientation gives null, which lets PriceChangePrintTaskRequestMapper pass an
        // optional orientation in directly.
        return when (orientation) {
            null -> null
            PriceListOrientation.PORTRAIT -> PriceListOrientationRequest.PORTRAIT
            PriceListOrientation.LANDSCAPE -> PriceListOrientationRequest.LANDSCAPE
        }
    }

}
