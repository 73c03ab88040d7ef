/*
 * Builds a ProductLocationRequest from a domain ProductLocation, the reverse of
 * ProductLocationMapper, with null allowed on both sides.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.mapper

import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.ProductLocationRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ProductLocation

object ProductLocationRequestMapper {

    operator fun invoke(location: ProductLocation?): ProductLocationRequest? {
        // A null location gives null through the let, so callers can pass a missing location
        // directly, as PriceChangePrintTaskRequestMapper does.
        return location?.let {
            ProductLocationRequest(
                rackNumber = it.rackNumber,
                shelfNumber = it.shelfNumber,
                positionNumber = it.positionNumber
            )
        }
    }

}
