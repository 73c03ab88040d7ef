/*
 * Copies the rack, shelf and position numbers from a request location into the domain
 * ProductLocation; unlike the reverse mapping, the receiver here is non-null.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.mapper

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.ProductLocationRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.ProductLocation

fun ProductLocationRequest.toProductLocation(): ProductLocation {
    return ProductLocation(
        rackNumber = rackNumber,
        shelfNumber = shelfNumber,
        positionNumber = positionNumber
    )
}
