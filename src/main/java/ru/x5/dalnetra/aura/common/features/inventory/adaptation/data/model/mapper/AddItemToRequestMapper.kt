/*
 * Turns domain AddItem values into AddItemRequest objects by copying each field unchanged; callers
 * invoke the object directly on a list.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.mapper

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.AddItemRequest
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.AddItem

internal object AddItemToRequestMapper {

    /**
     * Keeps order and size, so an empty list gives an empty list.
     */
    operator fun invoke(items: List<AddItem>): List<AddItemRequest> = items.map { mapItem(it) }

    private fun mapItem(item: AddItem) = AddItemRequest(
        plu = item.plu,
        title = item.title,
        category = item.category,
        oldPrice = item.oldPrice,
        price = item.price,
        unit = item.unit,
        stock = item.stock,
    )
}
