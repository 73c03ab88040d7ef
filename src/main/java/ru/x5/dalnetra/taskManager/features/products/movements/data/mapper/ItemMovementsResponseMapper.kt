/*
 * Converts one movement record into a MovementsItem, reading its timestamp with the
 * dd_MM_yyyy_hh_mm_ss pattern; MovementProductMapperV2 uses it for movements fetched without a
 * sales-group criterion.
 */
package ru.x5.dalnetra.taskManager.features.products.movements.data.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.products.movements.data.api.response.ItemMovementsResponse
import ru.x5.dalnetra.taskManager.features.products.movements.domain.model.MovementsItem

internal fun ItemMovementsResponse.toMovementsItem(): MovementsItem {
    // Apart from the timestamp format this matches toExtendedMovementsItem, so a change to
    // MovementsItem has to be made in both converters.
    return MovementsItem(
        dateTime = LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(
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
