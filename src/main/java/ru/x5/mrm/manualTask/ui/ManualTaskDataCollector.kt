/*
 * Receives each emitted task, stores it on the view model and runs requirement processing. It then
 * rebuilds and posts the UI state from the task and the product filters.
 */
package ru.x5.mrm.manualTask.ui

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.manualTask.domain.ManualTask
import ru.x5.mrm.manualTask.ui.model.ProductsListAction

internal class ManualTaskDataCollector(private val viewModel: ManualTaskViewModel) : FlowCollector<ManualTask> {
    override suspend fun emit(value: ManualTask) {
        viewModel.apply {
            task = value
            processRequirements()

            // The first emission initializes the filters from the task. Later emissions compute a
            // list action by comparing the task against the current filter state.
            if (productFilters.isNotInitialized) {
                productFilters.init(task)
                postUiState(stateManager.update(task, productFilters))
            } else {
                val getDifferenceAndProductsListAction = productFilters.getDifferenceAndProductsListAction(task)
                // Every action except ScrollToProductHighlightUpdate refreshes the filters from
                // the task; that one leaves the filters unchanged when the state is built.
                when (getDifferenceAndProductsListAction) {
                    is ProductsListAction.None -> productFilters.update(task)
                    is ProductsListAction.ScrollToProducts -> productFilters.update(task)
                    is ProductsListAction.ScrollToProductHighlight -> productFilters.update(task)
                    is ProductsListAction.ScrollToProductHighlightUpdate -> {}
                }
                postUiState(
                    stateManager.update(task, productFilters, getDifferenceAndProductsListAction)
                )
            }
        }
    }
}
