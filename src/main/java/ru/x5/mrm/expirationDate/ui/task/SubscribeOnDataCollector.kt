/*
 * Stores each emitted task on the view model, refreshes its product filters and posts a new UI
 * state; the first emission initializes the filters, and later ones update them and consume any
 * pending products-list action.
 */
package ru.x5.mrm.expirationDate.ui.task

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.expirationDate.domain.ExpirationDateTask
import ru.x5.mrm.expirationDate.ui.task.model.ProductsListAction

private class SubscribeOnDataCollector(
        private val viewModel: ExpirationDateTaskViewModel,
) : FlowCollector<ExpirationDateTask> {
override suspend fun emit(value: ExpirationDateTask) {
        viewModel.task = value
        if (viewModel.productFilters.isNotInitialized()) {
            viewModel.productFilters.init(viewModel.task)
            viewModel.postUiState(viewModel.stateManager.update(viewModel.task, viewModel.productFilters))
        } else {
            // For a highlight scroll, the filters keep their current lists and only swap in
            // changed items instead of being refiltered and resorted.
            when (viewModel.productsListAction) {
                is ProductsListAction.ScrollToProductHighlightUpdate -> viewModel.productFilters.update(viewModel.task, false)
                else -> viewModel.productFilters.update(viewModel.task)
            }

            viewModel.productsListAction?.let { action ->
                viewModel.postUiState(
                    viewModel.stateManager.update(viewModel.task, viewModel.productFilters, action)
                )
                // Cleared so that the action applies to this state update only.
                viewModel.productsListAction = null
            } ?: viewModel.postUiState(
                viewModel.stateManager.update(viewModel.task, viewModel.productFilters)
            )
        }
    }
}
