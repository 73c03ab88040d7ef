/*
 * Copies a price-change identifier from its request form into the domain model field by field:
 * article, price-tag id, status and reprint flag.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.mapper

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.PriceChangeIdRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceChangeId

internal fun PriceChangeIdRequest.toPriceChangeId() = PriceChangeId(
    article = article,
    priceTagId = priceTagId,
    status = status,
    reprintRequired = reprintRequired,
)
