/*
 * Feeds each emitted manual task into the screen component: it stores the task, recomputes
 * requirements, then updates the product filters and pushes a new UI state.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.ManualTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model.ProductsListAction

internal class ManualTaskCollector(
    private val component: DefaultManualTaskComponent,
) : FlowCollector<ManualTask> {

    override suspend fun emit(value: ManualTask) {
        // The filter calls below read component.task, so it is assigned before them.
        component.task = value
        component.processRequirements()

        val productFilters = component.productFilters
        // The first emission initializes the filters and updates without a list action. Later
        // emissions derive a ProductsListAction from how the new task differs.
        if (productFilters.isNotInitialized()) {
            productFilters.init(component.task)
            component.update(component.task, component.productFilters)
        } else {
            val action = productFilters.getDifferenceAndProductsListAction(component.task)

            // ScrollToProductHighlightUpdate leaves the filters as they were. Every other action
            // refreshes them from the new task before the state update.
            when (action) {
                is ProductsListAction.None,
                is ProductsListAction.ScrollToProducts,
                is ProductsListAction.ScrollToProductHighlight -> component.productFilters.update(component.task)

                is ProductsListAction.ScrollToProductHighlightUpdate -> {
                    // Nothing
                }
            }

            component.update(component.task, component.productFilters, productsListAction = action)
        }
    }
}
