/*
 * Instructions for the products list: do nothing, scroll to the products, or scroll to one item
 * and highlight it, either plainly or as an update.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.TaskItem

sealed class ProductsListAction {
    data object None : ProductsListAction()
    data object ScrollToProducts : ProductsListAction()
    data class ScrollToProductHighlight(val product: TaskItem) : ProductsListAction()
    data class ScrollToProductHighlightUpdate(val product: TaskItem) : ProductsListAction()
}
