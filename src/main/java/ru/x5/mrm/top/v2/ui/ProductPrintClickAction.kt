/*
 * Posts a print click event for one product to the view model, wrapped as a no-argument function
 * usable as a click callback.
 */
package ru.x5.mrm.top.v2.ui

import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.top.v2.ui.model.TopTaskUIEvent
import ru.x5.mrm.top.v2.ui.model.TopTaskUIState
import ru.x5.mrm.top.v2.ui.model.UiTopTaskProduct

/**
 * Action from click on "print" for the product.
 */
internal class ProductPrintClickAction(
    private val viewModel: BaseScreenViewModelInterface<TopTaskUIEvent, TopTaskUIState>,
    private val product: UiTopTaskProduct,
) : () -> Unit {
    override fun invoke() {
        // Nothing is printed here; this only hands the product id to the view model as an event.
        viewModel.postEvent(TopTaskUIEvent.ProductPrintClick(product.id))
    }
}
