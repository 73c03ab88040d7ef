/*
 * A suspend callback that posts a Result route event carrying a screen result built from the view
 * model's inventoryId, which is read when invoke runs rather than when the action is created.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import ru.x5.mrm.inventory.local.v2.ui.detail.model.LocalInventoryDocumentDetailRouteEvent

/**
 * Результат завершения расчета
 */

internal class FinishCalculationResultAction(
    private val viewModel: LocalInventoryDocumentDetailViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.postRouteEvent(LocalInventoryDocumentDetailRouteEvent.Result(LocalInventoryDocumentDetailScreenResult(viewModel.inventoryId)))
    }
}
