/*
 * Posts a no-product click event for one product to the view model, wrapped as a no-argument
 * function usable as a click callback.
 */
package ru.x5.mrm.top.v2.ui

import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.top.v2.ui.model.TopTaskUIEvent
import ru.x5.mrm.top.v2.ui.model.TopTaskUIState
import ru.x5.mrm.top.v2.ui.model.UiTopTaskProduct

/**
 * Action from click on "no product" for the product.
 */
internal class ProductNoProductClickAction(
    private val viewModel: BaseScreenViewModelInterface<TopTaskUIEvent, TopTaskUIState>,
    private val product: UiTopTaskProduct,
) : () -> Unit {
    override fun invoke() {
        // Each call posts a new event, so repeated taps reach the view model as repeated events.
        viewModel.postEvent(TopTaskUIEvent.ProductNoProductClick(product.id))
    }
}
