/*
 * Posts an on-shelf click event for one product to the view model, wrapped as a no-argument
 * function usable as a click callback.
 */
package ru.x5.mrm.top.v2.ui

import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.top.v2.ui.model.TopTaskUIEvent
import ru.x5.mrm.top.v2.ui.model.TopTaskUIState
import ru.x5.mrm.top.v2.ui.model.UiTopTaskProduct

/**
 * Action from click on "on shelf" for the product.
 */
internal class ProductOnShelfClickAction(
    private val viewModel: BaseScreenViewModelInterface<TopTaskUIEvent, TopTaskUIState>,
    private val product: UiTopTaskProduct,
) : () -> Unit {
    override fun invoke() {
        // The view model and product are fixed when the action is built, so each product needs its
        // own instance.
        viewModel.postEvent(TopTaskUIEvent.ProductOnShelfClick(product.id))
    }
}
