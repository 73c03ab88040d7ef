/*
 * Finishes the local inventory calculation through the view model, passing
 * FinishCalculationResultBranch rather than FinishCalculationResultAction as the callback.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

/**
 * Функция для завершения расчета
 */

internal class FinishLocalInventoryAction(
    private val viewModel: LocalInventoryDocumentDetailViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.finishLocalInventoryCalculating(FinishCalculationResultBranch(viewModel))
    }
}
