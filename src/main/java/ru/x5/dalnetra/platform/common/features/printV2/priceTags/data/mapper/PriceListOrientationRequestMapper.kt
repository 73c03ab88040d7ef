/*
 * Maps a domain price-list orientation onto its request enum, inverting toPriceListOrientation.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.mapper

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.PriceListOrientationRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceListOrientation

internal fun PriceListOrientation?.toPriceListOrientationRequest(): PriceListOrientationRequest? = when (this) {
    // Null passes through as null, so a task without an orientation can be converted without a
    // safe call at the call site.
    null -> null
    PriceListOrientation.PORTRAIT -> PriceListOrientationRequest.PORTRAIT
    PriceListOrientation.LANDSCAPE -> PriceListOrientationRequest.LANDSCAPE
}
