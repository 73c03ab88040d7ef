/*
 * Starts loading: copies the list screen state with isLoading set to true, leaving items, error,
 * tab and the other fields as they were.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList.UnaMigrationIncomingListComponent.State

private object LoadingStartReducer : (State) -> State {

    override fun invoke(state: State): State = state.copy(isLoading = true)
}
