/*
 * Posts a movements-click event for one product to the view model, wrapped as a no-argument
 * function usable as a click callback.
 */
package ru.x5.mrm.top.v2.ui

import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.top.v2.ui.model.TopTaskUIEvent
import ru.x5.mrm.top.v2.ui.model.TopTaskUIState
import ru.x5.mrm.top.v2.ui.model.UiTopTaskProduct

/**
 * Action from click on "movements" for the product.
 */
internal class ProductMovementsClickAction(
    private val viewModel: BaseScreenViewModelInterface<TopTaskUIEvent, TopTaskUIState>,
    private val product: UiTopTaskProduct,
) : () -> Unit {
    override fun invoke() {
        // Only the product id is sent, read from the captured product on each call.
        viewModel.postEvent(TopTaskUIEvent.ProductMovementsClick(product.id))
    }
}
