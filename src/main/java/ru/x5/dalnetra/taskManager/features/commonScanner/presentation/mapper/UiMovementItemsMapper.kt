/*
 * Turns product movement records into display items, newest first, with dates formatted for
 * display.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.mapper

import kotlin.uuid.Uuid
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.products.movements.domain.model.MovementsItem
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.model.UiMovementItem

internal object UiMovementItemsMapper {

    operator fun invoke(
        items: List<MovementsItem>
    ) = items
        .sortedByDescending { it.dateTime }
        .map {
            // Each call gives every item a fresh random id, so mapping the same list twice yields
            // different ids; every item starts expanded.
            UiMovementItem(
                Uuid.random().toString(),
                dateTime = LocalDateTimeFormat.dd_MMM_yyyy_hh_mm.format(it.dateTime),
                type = it.type,
                comment = it.comment,
                quantity = it.quantity,
                resultStock = it.resultStock,
                unit = it.unit,
                sellingPrice = it.sellingPrice,
                expanded = true
            )
        }
}
