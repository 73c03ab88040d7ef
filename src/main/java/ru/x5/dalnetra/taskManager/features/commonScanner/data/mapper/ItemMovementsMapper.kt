/*
 * Turns a list of item-movement responses into domain MovementsItem entries in the same order, one
 * for each response, so an empty list gives an empty list. Each timestamp is parsed with the
 * dd_MM_yyyy_hh_mm_ss format, and a unit code that ProductUnit.of does not match becomes
 * ProductUnit.ST.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.products.movements.data.api.response.ItemMovementsResponse
import ru.x5.dalnetra.taskManager.features.products.movements.domain.model.MovementsItem

internal object ItemMovementsMapper {
    operator fun invoke(responses: List<ItemMovementsResponse>): List<MovementsItem> {
        return responses.map {
            MovementsItem(
                dateTime = LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(it.dateTime),
                type = it.type,
                comment = it.comment,
                quantity = it.quantity,
                resultStock = it.resultStock,
                unit = ProductUnit.of(it.unitOfMeasureCode) ?: ProductUnit.ST,
                sellingPrice = it.sellingPrice
            )
        }
    }
}
