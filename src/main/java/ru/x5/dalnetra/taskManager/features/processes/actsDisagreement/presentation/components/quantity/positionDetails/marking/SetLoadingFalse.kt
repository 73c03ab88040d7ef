/*
 * Stateless reducer that returns a copy of the screen state with isLoading cleared, leaving every
 * other field unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking

private object SetLoadingFalse :
    Function1<MarkingPositionDetailsComponent.State, MarkingPositionDetailsComponent.State> {
    override fun invoke(state: MarkingPositionDetailsComponent.State): MarkingPositionDetailsComponent.State =
        state.copy(isLoading = false)
}
