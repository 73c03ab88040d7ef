/*
 * Builds a PriceChangeIdRequest from a domain PriceChangeId, field by field, the reverse of
 * PriceChangeIdMapper. PriceChangePrintTaskRequestMapper calls it for each task's id.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.mapper

import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.PriceChangeIdRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceChangeId

object PriceChangeIdRequestMapper {

    operator fun invoke(priceChangeId: PriceChangeId): PriceChangeIdRequest {
        return PriceChangeIdRequest(
            article = priceChangeId.article,
            priceTagId = priceChangeId.priceTagId,
            status = priceChangeId.status,
            reprintRequired = priceChangeId.reprintRequired
        )
    }

}
