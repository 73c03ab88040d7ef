/*
 * Holds the local inventory product model, whose state is stored as an integer id;
 * InventoryLocalProductState.of turns a stored id back into an enum entry.
 */
package ru.x5.mrm.inventory.adaptation.domain

import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.inventory.adaptation.domain.model.Category

private const val IN_BASKET_ID = 1

private const val READY_ID = 2

private const val DONE_ID = 3

data class InventoryLocalProduct(
    val id: String,
    val plu: String,
    val photos: Photos? = null,
    val name: String,
    val category: Category,
    val unit: ProductUnit,
    val stock: Float?,
    var currentStock: Float?,
    var state: InventoryLocalProductState
)

enum class InventoryLocalProductState(val id: Int) {
    IN_BASKET(IN_BASKET_ID),
    READY(READY_ID),
    DONE(DONE_ID);

    companion object {
        /**
         * Ids 1, 2 and 3 give IN_BASKET, READY and DONE; any other id, such as 4, makes first
         * throw NoSuchElementException.
         */
        fun of(id: Int): InventoryLocalProductState = entries.first { it.id == id }
    }
}
