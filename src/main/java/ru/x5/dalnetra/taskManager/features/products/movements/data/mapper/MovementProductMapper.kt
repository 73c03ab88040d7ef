/*
 * Builds a MovementProduct from a price-check response, a photo and a list of movement records. It
 * fills the same fields as MovementProductMapperV2, but it reads the header from
 * PriceCheckResponse instead of ItemResponse. It also converts each movement inline, with the same
 * steps as toMovementsItem, instead of calling it.
 */
package ru.x5.dalnetra.taskManager.features.products.movements.data.mapper

import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.products.movements.data.api.response.ItemMovementsResponse
import ru.x5.dalnetra.taskManager.features.products.movements.domain.model.MovementProduct
import ru.x5.dalnetra.taskManager.features.products.movements.domain.model.MovementsItem

internal object MovementProductMapper {
    operator fun invoke(
        priceCheckResponse: PriceCheckResponse?,
        movements: List<ItemMovementsResponse>,
        photo: ProductPhoto?
    ): MovementProduct {
        // A null price-check response leaves name, plu and stock null, and the unit becomes ST
        // whenever ProductUnit.of returns null.
        return MovementProduct(
            name = priceCheckResponse?.fullName,
            url = photo?.url,
            plu = priceCheckResponse?.article,
            stock = priceCheckResponse?.stock,
            unit = ProductUnit.of(priceCheckResponse?.unitOfMeasureCode) ?: ProductUnit.ST,
            items = movements.map { movementsItemResponse ->
                MovementsItem(
                    dateTime = LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(
                        movementsItemResponse.dateTime
                    ),
                    type = movementsItemResponse.type,
                    comment = movementsItemResponse.comment,
                    quantity = movementsItemResponse.quantity,
                    resultStock = movementsItemResponse.resultStock,
                    unit = ProductUnit.of(movementsItemResponse.unitOfMeasureCode) ?: ProductUnit.ST,
                    sellingPrice = movementsItemResponse.sellingPrice
                )
            }
        )
    }
}
