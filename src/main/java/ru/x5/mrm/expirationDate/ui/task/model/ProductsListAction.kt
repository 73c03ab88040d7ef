/*
 * Describes a scroll request for the products list: none, scroll to the list, or scroll to one
 * task item with highlighting.
 */
package ru.x5.mrm.expirationDate.ui.task.model

import ru.x5.mrm.expirationDate.domain.ExpirationDateTaskItem

sealed class ProductsListAction {
    object None : ProductsListAction()
    object ScrollToProducts : ProductsListAction()
    class ScrollToProductHighlight(val product: ExpirationDateTaskItem) : ProductsListAction()
    class ScrollToProductHighlightUpdate(val product: ExpirationDateTaskItem) : ProductsListAction()
}
