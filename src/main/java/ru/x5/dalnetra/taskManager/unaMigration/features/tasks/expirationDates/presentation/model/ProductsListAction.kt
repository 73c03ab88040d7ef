/*
 * Tells the products list what to do next: nothing, scroll to a product and highlight it, do the
 * same for an updated product, or scroll to the products.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTaskItem

sealed class ProductsListAction {
    object None : ProductsListAction()
    class ScrollToProductHighlight(
        val product: ExpirationDateTaskItem
    ) : ProductsListAction()
    class ScrollToProductHighlightUpdate(
        val product: ExpirationDateTaskItem
    ) : ProductsListAction()
    object ScrollToProducts : ProductsListAction()
}
