/*
 * Reducer that returns a copy of the position details State with isLoading set to true and every
 * other field unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.SimplePositionDetailsComponent.State

object ShowLoadingState : Function1<State, State> {
    override fun invoke(it: State) = it.copy(isLoading = true)
}
