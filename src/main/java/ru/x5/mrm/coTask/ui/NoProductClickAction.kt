/*
 * Posts a NoProductClick event to the view model for the product captured at construction, so each
 * instance serves a single product.
 */
package ru.x5.mrm.coTask.ui

import ru.x5.mrm.coTask.ui.model.COTaskUIEvent
import ru.x5.mrm.coTask.ui.model.COTaskUIState
import ru.x5.mrm.coTask.ui.model.UiCOTaskProduct
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface

internal class NoProductClickAction(
    private val viewModel: BaseScreenViewModelInterface<COTaskUIEvent, COTaskUIState>,
    private val product: UiCOTaskProduct,
) : () -> Unit {
    override fun invoke() {
        viewModel.postEvent(COTaskUIEvent.NoProductClick(product.id))
    }
}
