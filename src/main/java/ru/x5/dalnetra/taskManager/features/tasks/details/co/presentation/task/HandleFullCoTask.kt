/*
 * Stores an incoming full task on the component, then sets up or reconciles the product filters
 * and republishes the current state with the task, the filters and any list action.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.FullCoTask
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.ProductsListAction

/**
 * Обработка полной COTask пришедшей из модуля по загрузке полной инфы по заданию.
 * */
internal fun DefaultCOTaskComponent.handleFullCoTask(task: FullCoTask) {
    this.task = task

    if (!isTaskInitialized) {
        isTaskInitialized = true
    }

    // On the first arrival the filters are seeded from the task, and state is updated without a
    // list action.
    if (productFilters.isNotInitialized()) {
        productFilters.init(task)
        update(state = state.value, task = task, filters = productFilters)
    } else {
        // On later arrivals the task is compared with the existing filters, and only
        // highlight-update actions leave the filters unchanged.
        val differenceAction = productFilters.getDifferenceAndProductsListAction(task = task)
        when (differenceAction) {
            ProductsListAction.None,
            ProductsListAction.ScrollToProducts, is ProductsListAction.ScrollToProductHighlight -> {
                productFilters.update(task)
            }
            is ProductsListAction.ScrollToProductHighlightUpdate -> {
                // Фильтры не обновляются, действие передаётся дальше как есть
            }
        }
        update(state = state.value, task = task, filters = productFilters, differenceAction)
    }
}
