/*
 * Posts the same Result route event as FinishCalculationResultAction, wrapping the view model's
 * inventoryId in a screen result; FinishLocalInventoryAction passes this class as its callback.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import ru.x5.mrm.inventory.local.v2.ui.detail.model.LocalInventoryDocumentDetailRouteEvent

internal class FinishCalculationResultBranch(
    private val viewModel: LocalInventoryDocumentDetailViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.postRouteEvent(
            LocalInventoryDocumentDetailRouteEvent.Result(
                LocalInventoryDocumentDetailScreenResult(viewModel.inventoryId)
            )
        )
    }
}
