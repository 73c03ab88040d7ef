/*
 * Converts a domain PriceChangePrintTask into its request form, the reverse of
 * PriceChangePrintTaskMapper, using the request mappers for the id, orientation and location.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.mapper

import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.PriceChangePrintTaskRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceChangePrintTask

object PriceChangePrintTaskRequestMapper {

    operator fun invoke(task: PriceChangePrintTask): PriceChangePrintTaskRequest {
        // Unlike the opposite direction, orientation and location are passed straight in, because
        // their request mappers accept null and return null for it.
        return PriceChangePrintTaskRequest(
            priceChangeId = PriceChangeIdRequestMapper(task.priceChangeId),
            copiesCount = task.copiesCount,
            layoutSize = task.layoutSize,
            priceListOrientation = PriceListOrientationRequestMapper(task.priceListOrientation),
            productLocation = ProductLocationRequestMapper(task.productLocation),
            layout = task.layout
        )
    }

}
