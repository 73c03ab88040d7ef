package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList.UnaMigrationIncomingListComponent.State

/**
 * Clears only the error field and keeps every other state value. The load handler applies it
 * first, so an old error is dropped before each attempt.
 */
internal object ResetStateReducer : (State) -> State {
    override fun invoke(state: State): State = state.copy(error = null)
}
