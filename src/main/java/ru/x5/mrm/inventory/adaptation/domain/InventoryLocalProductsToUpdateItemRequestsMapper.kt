/*
 * Converts local products into update requests, one per product in the same order, deriving each
 * request's state from the product's state and current stock.
 */
package ru.x5.mrm.inventory.adaptation.domain

import ru.x5.mrm.inventory.adaptation.data.api.UpdateItemRequest

object InventoryLocalProductsToUpdateItemRequestsMapper : (List<InventoryLocalProduct>) -> List<UpdateItemRequest> {
    override fun invoke(products: List<InventoryLocalProduct>): List<UpdateItemRequest> = products.map(::mapUpdateItemRequest)

    private fun mapUpdateItemRequest(product: InventoryLocalProduct): UpdateItemRequest = product.run {
        // DONE is kept as is. Otherwise any recorded current stock, even 0f, sends READY, and a
        // null one sends IN_BASKET, so a READY product with null currentStock goes out as
        // IN_BASKET.
        val requestState = when {
            state == InventoryLocalProductState.DONE -> InventoryLocalProductState.DONE
            currentStock != null -> InventoryLocalProductState.READY
            else -> InventoryLocalProductState.IN_BASKET
        }
        UpdateItemRequest(id, requestState.id, stock, currentStock)
    }
}
