/*
 * Converts a domain LocalInventoryUpdateItem into the LocalInventoryUpdateItemRequest sent to the
 * API, copying only quantity and client. Because it is a function-typed object, it is called
 * directly like a function.
 */
package ru.x5.mrm.inventory.local.data.listDifferences.mapper

import ru.x5.mrm.gk.model.localInventory.LocalInventoryUpdateItemRequest
import ru.x5.mrm.inventory.local.domain.listDifferences.model.LocalInventoryUpdateItem

object LocalInventoryUpdateItemRequestMapper : (LocalInventoryUpdateItem) -> LocalInventoryUpdateItemRequest {
    override fun invoke(request: LocalInventoryUpdateItem): LocalInventoryUpdateItemRequest {
        return with(request) {
            LocalInventoryUpdateItemRequest(
                quantity = quantity,
                client = client,
            )
        }
    }
}
