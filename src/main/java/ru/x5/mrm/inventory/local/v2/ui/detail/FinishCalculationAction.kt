/*
 * A suspend callback that starts finishing the local inventory calculation, passing
 * FinishCalculationResultAction to the view model as the next step.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

/**
 * Завершаем расчет
 */

internal class FinishCalculationAction(
    private val viewModel: LocalInventoryDocumentDetailViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.finishLocalInventoryCalculating(FinishCalculationResultAction(viewModel))
    }
}
