/*
 * State reducer applied before fetching shipments for act creation: returns a copy of the state
 * with `selectedInvoice` set to null and other fields unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList

internal object ResetStateForCreateAct :
    (UnaMigrationIncomingListComponent.State) -> UnaMigrationIncomingListComponent.State {
    override fun invoke(
        state: UnaMigrationIncomingListComponent.State
    ): UnaMigrationIncomingListComponent.State {
        return state.copy(
            selectedInvoice = null
        )
    }
}
