/*
 * One-shot directions for the products list: do nothing, scroll to the list, or scroll to and
 * highlight a given item.
 */
package ru.x5.mrm.coTask.ui.model

import ru.x5.mrm.coTask.domain.TaskItem

sealed class ProductsListAction {
    object None : ProductsListAction()
    object ScrollToProducts : ProductsListAction()
    class ScrollToProductHighlight(val product: TaskItem) : ProductsListAction()
    class ScrollToProductHighlightUpdate(val product: TaskItem) : ProductsListAction()
}
