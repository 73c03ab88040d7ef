/*
 * Builds a domain ProductLocation from its request form, copying rack, shelf and position numbers
 * over unchanged.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.mapper

import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.ProductLocationRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ProductLocation

object ProductLocationMapper {

    /**
     * Takes non-null input only, so PriceChangePrintTaskMapper calls it through ?.let when the
     * task has a location.
     */
    operator fun invoke(request: ProductLocationRequest): ProductLocation {
        return ProductLocation(
            rackNumber = request.rackNumber,
            shelfNumber = request.shelfNumber,
            positionNumber = request.positionNumber
        )
    }

}
