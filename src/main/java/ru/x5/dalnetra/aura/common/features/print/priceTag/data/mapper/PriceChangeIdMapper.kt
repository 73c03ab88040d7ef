/*
 * Builds a domain PriceChangeId from its request form, field by field and with no conversion.
 * PriceChangePrintTaskMapper calls it for the id nested in each task.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.mapper

import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.PriceChangeIdRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceChangeId

object PriceChangeIdMapper {

    operator fun invoke(request: PriceChangeIdRequest): PriceChangeId {
        return PriceChangeId(
            article = request.article,
            priceTagId = request.priceTagId,
            status = request.status,
            reprintRequired = request.reprintRequired
        )
    }

}
