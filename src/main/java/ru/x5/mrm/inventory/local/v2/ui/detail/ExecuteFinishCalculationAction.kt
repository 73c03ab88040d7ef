/*
 * Stores a new FinishCalculationAction in the view model's executeAction field and then invokes it
 * through that field.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

internal class ExecuteFinishCalculationAction(
    private val viewModel: LocalInventoryDocumentDetailViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.executeAction = FinishCalculationAction(viewModel)
        viewModel.executeAction?.invoke()
    }
}
