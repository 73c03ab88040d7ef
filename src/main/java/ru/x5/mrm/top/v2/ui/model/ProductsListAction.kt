/*
 * Sealed set of list reactions for a product list: do nothing, scroll to the products, or scroll
 * to one item and highlight it.
 */
package ru.x5.mrm.top.v2.ui.model

import ru.x5.mrm.top.v2.domain.TopTaskItem

sealed class ProductsListAction {
    object None : ProductsListAction()
    object ScrollToProducts : ProductsListAction()
    class ScrollToProductHighlight(val product: TopTaskItem) : ProductsListAction()
    class ScrollToProductHighlightUpdate(val product: TopTaskItem) : ProductsListAction()
}
