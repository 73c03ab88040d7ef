/*
 * Copies a domain price-change identifier into its request form field by field; it mirrors
 * toPriceChangeId, so the two should change together.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.mapper

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.PriceChangeIdRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceChangeId

internal fun PriceChangeId.toPriceChangeIdRequest() = PriceChangeIdRequest(
    article = article,
    priceTagId = priceTagId,
    status = status,
    reprintRequired = reprintRequired,
)
