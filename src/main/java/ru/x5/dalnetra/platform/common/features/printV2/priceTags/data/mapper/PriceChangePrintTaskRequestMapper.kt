/*
 * Builds the request form of a print task from the domain task; it is the inverse of
 * toPriceChangePrintTask.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.mapper

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.PriceChangePrintTaskRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceChangePrintTask

/**
 * Orientation needs no safe call here because toPriceListOrientationRequest takes a nullable
 * receiver and returns null for null.
 */
internal fun PriceChangePrintTask.toPriceChangePrintTaskRequest(): PriceChangePrintTaskRequest =
    PriceChangePrintTaskRequest(
        priceChangeId = priceChangeId.toPriceChangeIdRequest(),
        copiesCount = copiesCount,
        layoutSize = layoutSize,
        priceListOrientation = priceListOrientation.toPriceListOrientationRequest(),
        productLocation = productLocation.toProductLocationRequest(),
        layout = layout,
    )
