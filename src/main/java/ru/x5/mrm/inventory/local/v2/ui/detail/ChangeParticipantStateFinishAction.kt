/*
 * A suspend callback that asks the view model to change the participant state, passing
 * ExecuteFinishCalculationAction as the callback argument.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

/**
 * Изменяем состояние участника, затем завершаем расчет
 */
internal class ChangeParticipantStateFinishAction(
    private val viewModel: LocalInventoryDocumentDetailViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.changeParticipantState(ExecuteFinishCalculationAction(viewModel))
    }
}
