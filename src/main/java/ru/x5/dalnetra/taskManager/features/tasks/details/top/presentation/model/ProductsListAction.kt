/*
 * Actions for a product list: do nothing, scroll to the products, or scroll to one product and
 * highlight it, in two variants.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model

import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskItem

sealed class ProductsListAction {
    object None : ProductsListAction()
    class ScrollToProductHighlightUpdate(val product: TopTaskItem) : ProductsListAction()
    class ScrollToProductHighlight(val product: TopTaskItem) : ProductsListAction()
    object ScrollToProducts : ProductsListAction()
}
