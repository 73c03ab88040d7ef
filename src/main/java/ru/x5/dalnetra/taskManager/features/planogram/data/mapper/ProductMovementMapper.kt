/*
 * Converts a list of stock movement responses into domain ProductMovement objects, one for each
 * element and in the same order. It parses the date-time string and resolves the unit code.
 */
package ru.x5.dalnetra.taskManager.features.planogram.data.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.planogram.data.model.MovementsResponse
import ru.x5.dalnetra.taskManager.features.planogram.domain.model.ProductMovement

internal object ProductMovementMapper {
    /**
     * Each dateTime string must be in the form that LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss
     * expects. An empty input list yields an empty list.
     */
    operator fun invoke(response: List<MovementsResponse>): List<ProductMovement> = response.map {
        // When ProductUnit.of returns null, the unit falls back to ProductUnit.ST, so unit is never null.
        ProductMovement(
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
