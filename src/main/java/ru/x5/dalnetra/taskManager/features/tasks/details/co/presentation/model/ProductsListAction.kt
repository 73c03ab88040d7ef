/*
 * Sealed set of list actions, so a when over it can be exhaustive; two variants carry a TaskItem,
 * and the two objects carry none.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model

import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.TaskItem

sealed class ProductsListAction {

    object None: ProductsListAction()

    class ScrollToProductHighlightUpdate(val product: TaskItem) : ProductsListAction()
    class ScrollToProductHighlight(val product: TaskItem) : ProductsListAction()
    object ScrollToProducts : ProductsListAction()
}
