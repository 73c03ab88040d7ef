/*
 * Builds a domain print task from its request form by converting the nested identifier through
 * toPriceChangeId and copying counts and layout unchanged.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.mapper

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.PriceChangePrintTaskRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceChangePrintTask

/**
 * Orientation and product location are converted only when present; a null value skips the mapping
 * through the safe call and stays null.
 */
internal fun PriceChangePrintTaskRequest.toPriceChangePrintTask(): PriceChangePrintTask =
    PriceChangePrintTask(
        priceChangeId = priceChangeId.toPriceChangeId(),
        copiesCount = copiesCount,
        layoutSize = layoutSize,
        priceListOrientation = priceListOrientation?.toPriceListOrientation(),
        productLocation = productLocation?.toProductLocation(),
        layout = layout,
    )
