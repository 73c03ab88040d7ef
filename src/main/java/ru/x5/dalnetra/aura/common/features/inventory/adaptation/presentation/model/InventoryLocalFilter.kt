/*
 * Holds the selected item states and category ids and applies them to a product list when the
 * filter is called like a function. Categories and conditions are two filters applied one after
 * the other, so a product must pass both. Within each list a single match is enough, and an empty
 * list lets every product through.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.InventoryLocalProduct
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.ItemState

@Serializable
class InventoryLocalFilter(
    val conditions: List<ItemState> = emptyList(),
    val categories: List<Int> = emptyList(),
) {

    fun isNotEmpty() = conditions.isNotEmpty() || categories.isNotEmpty()

    fun isEmpty() = conditions.isEmpty() && categories.isEmpty()

    /**
     * For example, categories [3] and conditions [NEED_TO_PROCESS] keep only category-3 products
     * whose currentStock is null, while an empty filter returns every product.
     */
    operator fun invoke(list: List<InventoryLocalProduct>) = list
        .filter { product ->
            if (categories.isNotEmpty()) categories.contains(product.category.id)
            else true
        }
        .filter { product ->
            if (conditions.isNotEmpty()) {
                // Every condition is evaluated; a product matching any of them passes
                var matches = false
                conditions.forEach { condition ->
                    matches = matches || when (condition) {
                        ItemState.WITH_DEVIATIONS -> product.stock != product.currentStock
                        ItemState.WITHOUT_DEVIATIONS -> product.stock == product.currentStock
                        ItemState.NEED_TO_PROCESS -> product.currentStock == null
                    }
                }
                matches
            } else {
                true
            }
        }
}
