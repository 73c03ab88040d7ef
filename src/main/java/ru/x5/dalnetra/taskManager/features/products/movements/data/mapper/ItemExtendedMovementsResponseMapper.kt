/*
 * Converts one movement record into a MovementsItem, reading its timestamp with the ISO date-time
 * format; only that format sets it apart from toMovementsItem.
 */
package ru.x5.dalnetra.taskManager.features.products.movements.data.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.products.movements.data.api.response.ItemMovementsResponse
import ru.x5.dalnetra.taskManager.features.products.movements.domain.model.MovementsItem

internal fun ItemMovementsResponse.toExtendedMovementsItem(): MovementsItem {
    // Other fields are copied as they are, and the unit becomes ST when ProductUnit.of returns
    // null for the record's unit code.
    return MovementsItem(
        dateTime = LocalDateTimeFormat.DateTimeISO.parse(
            dateTime
        ),
        type = type,
        comment = comment,
        quantity = quantity,
        resultStock = resultStock,
        unit = ProductUnit.of(unitOfMeasureCode) ?: ProductUnit.ST,
        sellingPrice = sellingPrice
    )
}
