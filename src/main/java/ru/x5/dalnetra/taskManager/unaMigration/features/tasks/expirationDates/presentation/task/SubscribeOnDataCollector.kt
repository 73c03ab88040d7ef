/*
 * Receives each ExpirationDateTask emitted by a flow and pushes it into the owning component. It
 * stores the task, brings the product filters up to date and publishes a new screen state, folding
 * in any pending product list action.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.ProductsListAction

internal class SubscribeOnDataCollector<T>(
    val owner: DefaultExpirationDateTaskComponent,
) : FlowCollector<ExpirationDateTask> {

    override suspend fun emit(value: ExpirationDateTask) {
        with(owner) {
            task = value
            // The first emission initializes the filters from the task, and later emissions update
            // them instead.
            if (productFilters.isNotInitialized()) {
                productFilters.init(task)
                updateState {
                    update(task, productFilters)
                }
            } else {
                // A pending highlight-scroll action updates the filters with false as the second
                // argument.
                if (productsListAction is ProductsListAction.ScrollToProductHighlightUpdate) {
                    productFilters.update(task, false)
                } else productFilters.update(task)

                if (productsListAction != null) {
                    updateState {
                        update(task, productFilters, productsListAction!!)
                    }
                    // The action is cleared after use, so it is applied to only one state update.
                    productsListAction = null
                } else {
                    updateState {
                        update(task, productFilters)
                    }
                }
            }
        }
    }
}
