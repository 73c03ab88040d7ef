/*
 * Lists the scroll requests for the product list: none, scroll to products, or scroll to one item
 * and highlight it.
 */
package ru.x5.mrm.manualTask.ui.model

import ru.x5.mrm.manualTask.domain.TaskItem

sealed class ProductsListAction {
    object None : ProductsListAction()

    class ScrollToProductHighlight(val product: TaskItem): ProductsListAction()

    class ScrollToProductHighlightUpdate(val product: TaskItem): ProductsListAction()

    object ScrollToProducts: ProductsListAction()

}
