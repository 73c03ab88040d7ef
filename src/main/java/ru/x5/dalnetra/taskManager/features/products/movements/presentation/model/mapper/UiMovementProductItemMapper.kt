/*
 * Converts a domain MovementProduct into the UiMovementProductItem that the movements screens
 * show. It copies the product fields as they are and turns each movement entry into a
 * UiMovementItem. Entries are ordered newest first, and their timestamps become display strings.
 */
package ru.x5.dalnetra.taskManager.features.products.movements.presentation.model.mapper

import kotlin.uuid.Uuid

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.products.movements.domain.model.MovementProduct
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.model.UiMovementItem
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.model.UiMovementProductItem

object UiMovementProductItemMapper {
    /**
     * Sorting uses the raw dateTime values before they are formatted to text. Each call gives
     * every row a fresh random id, so mapping the same product twice yields different ids. All
     * rows start collapsed.
     */
    operator fun invoke(product: MovementProduct): UiMovementProductItem = UiMovementProductItem(
        plu = product.plu,
        url = product.url,
        name = product.name,
        stock = product.stock,
        unit = product.unit,
        items = product.items.sortedByDescending { it.dateTime }.map { dateTimeQuantityItem ->
            UiMovementItem(
                id = Uuid.random().toString(),
                dateTime = LocalDateTimeFormat.dd_MM_yy_hh_mm.format(dateTimeQuantityItem.dateTime),
                type = dateTimeQuantityItem.type,
                comment = dateTimeQuantityItem.comment,
                quantity = dateTimeQuantityItem.quantity,
                resultStock = dateTimeQuantityItem.resultStock,
                unit = dateTimeQuantityItem.unit,
                sellingPrice = dateTimeQuantityItem.sellingPrice,
                expanded = false,
            )
        },
    )
}
