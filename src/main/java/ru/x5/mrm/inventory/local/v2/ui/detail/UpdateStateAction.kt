/*
 * Sorts and then filters the current inventory, hands the result to the state manager with the
 * sort mode and finish-enabled flag, and posts the returned UI state.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

/**
 * Обновляем UI по текущей инвентаризации
 */
internal class UpdateStateAction(
    private val viewModel: LocalInventoryDocumentDetailViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val previewState = viewModel.stateManager.update(
            participantState = viewModel.filtering(
                viewModel.sorting(
                    viewModel.inventory!!
                )
            ),
            sortMode = viewModel.sorting,
            isFinishCalculationEnabled = viewModel.isFinishCalculationEnabled()
        )
        viewModel.postUiState(previewState)
    }
}
