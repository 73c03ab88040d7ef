/*
 * Converts domain UpdateItem values into UpdateItemRequest objects by copying id, status, stock
 * and current stock unchanged.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.mapper

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.UpdateItemRequest
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.UpdateItem

object UpdateItemToRequestMapper {

    /**
     * Order and size are kept; an empty list maps to an empty list.
     */
    operator fun invoke(items: List<UpdateItem>): List<UpdateItemRequest> = items.map { mapItem(it) }

    private fun mapItem(item: UpdateItem) = UpdateItemRequest(
        itemId = item.itemId,
        status = item.status,
        stock = item.stock,
        currentStock = item.currentStock,
    )
}
