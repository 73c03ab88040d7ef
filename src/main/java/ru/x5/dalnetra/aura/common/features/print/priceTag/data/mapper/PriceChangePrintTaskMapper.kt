/*
 * Converts one print task request into a domain PriceChangePrintTask, delegating the nested id,
 * orientation and location to their own mappers and passing the other fields through.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.mapper

import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.PriceChangePrintTaskRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceChangePrintTask

object PriceChangePrintTaskMapper {

    operator fun invoke(request: PriceChangePrintTaskRequest): PriceChangePrintTask {
        // Orientation and location go through their mappers only when present; a null stays null,
        // because those mappers take non-null input. Copies count, layout size and layout are not
        // changed.
        return PriceChangePrintTask(
            priceChangeId = PriceChangeIdMapper(request.priceChangeId),
            copiesCount = request.copiesCount,
            layoutSize = request.layoutSize,
            priceListOrientation = request.priceListOrientation?.let { PriceListOrientationMapper(it) },
            productLocation = request.productLocation?.let { ProductLocationMapper(it) },
            layout = request.layout
        )
    }

}
