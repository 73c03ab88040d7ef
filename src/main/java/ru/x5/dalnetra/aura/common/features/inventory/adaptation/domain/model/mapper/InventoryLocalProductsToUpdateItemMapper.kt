/*
 * Turns a list of local inventory products into UpdateItem requests, one per product in the same
 * order. Each request keeps the product's id, stock and currentStock and gets a status code worked
 * out from the product's state and whether a current stock is set.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.mapper

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.InventoryLocalProduct
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.InventoryLocalProductState
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.UpdateItem

object InventoryLocalProductsToUpdateItemMapper {

    operator fun invoke(products: List<InventoryLocalProduct>) =
            products.map { product ->
                mapUpdateItemRequest(product)
            }

    private fun mapUpdateItemRequest(product: InventoryLocalProduct) =
            UpdateItem(
                    itemId = product.id,
                    status = when {
                        // The order of branches matters. A DONE product stays DONE even when it
                        // has a current stock. Otherwise any non-null currentStock, zero included,
                        // gives READY, and a null one gives IN_BASKET.
                        product.state == InventoryLocalProductState.DONE -> InventoryLocalProductState.DONE.id
                        product.currentStock != null -> InventoryLocalProductState.READY.id
                        else -> InventoryLocalProductState.IN_BASKET.id
                    },
                    stock = product.stock,
                    currentStock = product.currentStock
            )
}
