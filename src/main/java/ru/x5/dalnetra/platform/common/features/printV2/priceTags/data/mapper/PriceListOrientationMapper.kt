/*
 * Maps the request orientation, portrait or landscape, onto the domain enum; the receiver is
 * non-null, so callers must handle null with a safe call first.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.mapper

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.PriceListOrientationRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceListOrientation

internal fun PriceListOrientationRequest.toPriceListOrientation(): PriceListOrientation = when (this) {
    PriceListOrientationRequest.PORTRAIT -> PriceListOrientation.PORTRAIT
    PriceListOrientationRequest.LANDSCAPE -> PriceListOrientation.LANDSCAPE
}
