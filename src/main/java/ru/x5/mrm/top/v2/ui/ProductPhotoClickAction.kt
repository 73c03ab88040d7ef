/*
 * Posts a photo click event for one product to the view model, wrapped as a no-argument function
 * usable as a click callback.
 */
package ru.x5.mrm.top.v2.ui

import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.top.v2.ui.model.TopTaskUIEvent
import ru.x5.mrm.top.v2.ui.model.TopTaskUIState
import ru.x5.mrm.top.v2.ui.model.UiTopTaskProduct

/**
 * Action from click on product photo.
 */
internal class ProductPhotoClickAction(
    private val viewModel: BaseScreenViewModelInterface<TopTaskUIEvent, TopTaskUIState>,
    private val product: UiTopTaskProduct,
) : () -> Unit {
    override fun invoke() {
        // The event carries only the product id, so the view model must look up any other product
        // data itself.
        viewModel.postEvent(TopTaskUIEvent.ProductPhotoClick(product.id))
    }
}
