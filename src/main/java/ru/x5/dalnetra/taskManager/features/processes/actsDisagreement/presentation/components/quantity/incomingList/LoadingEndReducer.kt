/*
 * Ends loading: copies the list screen state with isLoading set to false, leaving every other
 * field untouched.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList.UnaMigrationIncomingListComponent.State

private object LoadingEndReducer : (State) -> State {

    override fun invoke(state: State): State = state.copy(isLoading = false)
}
