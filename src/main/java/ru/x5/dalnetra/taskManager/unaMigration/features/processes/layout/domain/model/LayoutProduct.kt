/*
 * Holds a product as shown in the layout process, with its price tag verdict and a progress state:
 * in the basket, found, or not found.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model

import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

private const val IN_BASKET_ID = 1

private const val PRODUCT_FOUND_ID = 2

private const val PRODUCT_NOT_FOUND_ID = 3

/**
 * Because state is a var inside a data class, changing it changes equals and hashCode, so an
 * instance already held in a hash-based set or map can no longer be found.
 */
@Deprecated("")
data class LayoutProduct(
    val id: String,
    val plu: String,
    val photos: ProductPhoto? = null,
    val name: String,
    val category: Category,
    val unit: ProductUnit,
    val stock: Float?,
    val priceTagState: LayoutPriceTagState?,

    var state: LayoutProductState
)

@Deprecated("")
enum class LayoutProductState(val id: Int) {
    IN_BASKET(IN_BASKET_ID),
    PRODUCT_FOUND(PRODUCT_FOUND_ID),
    PRODUCT_NOT_FOUND(PRODUCT_NOT_FOUND_ID);

    companion object {
        /**
         * Ids run from 1 to 3; any other id throws NoSuchElementException.
         */
        fun of(id: Int): LayoutProductState = LayoutProductState.entries.first { it.id == id }
    }
}
