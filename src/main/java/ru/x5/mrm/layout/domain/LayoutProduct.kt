/*
 * Describes a product placed on a layout together with its status. Each status carries a numeric
 * id (1, 2 or 3), and `of` turns a stored id back into a status.
 */
package ru.x5.mrm.layout.domain

import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit

data class LayoutProduct(
    val id: String,
    val plu: String,
    val photos: Photos? = null,
    val name: String,
    val category: Category,
    val unit: ProductUnit,
    val stock: Float?,
    val priceTagState: PriceTagState?,
    var state: LayoutProductState
)

private const val IN_BASKET_ID = 1

private const val PRODUCT_FOUND_ID = 2

private const val PRODUCT_NOT_FOUND_ID = 3

enum class LayoutProductState(val id: Int) {
    IN_BASKET(IN_BASKET_ID),
    PRODUCT_FOUND(PRODUCT_FOUND_ID),
    PRODUCT_NOT_FOUND(PRODUCT_NOT_FOUND_ID);

    companion object {
        /**
         * Unlike `PriceTagState.of`, an id outside 1..3 is not turned into null: `first` throws
         * `NoSuchElementException`.
         */
        fun of(id: Int): LayoutProductState = entries.first { it.id == id }
    }
}
