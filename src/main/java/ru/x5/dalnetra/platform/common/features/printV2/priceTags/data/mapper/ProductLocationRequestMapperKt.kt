/*
 * Maps a possibly absent domain location to its request form, copying each number field unchanged.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.mapper

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.ProductLocationRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.ProductLocation

fun ProductLocation?.toProductLocationRequest(): ProductLocationRequest? {
    // A null receiver yields null, so callers can map optional locations without checking first.
    return if (this == null) {
        null
    } else {
        ProductLocationRequest(
            rackNumber = rackNumber,
            shelfNumber = shelfNumber,
            positionNumber = positionNumber
        )
    }
}
