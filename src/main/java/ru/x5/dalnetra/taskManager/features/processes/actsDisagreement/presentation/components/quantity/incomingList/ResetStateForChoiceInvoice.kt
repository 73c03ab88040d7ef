/*
 * State reducer applied before creating an act for a chosen invoice: returns a copy of the state
 * with `selectedInvoice` set to null and every other field unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList

internal object ResetStateForChoiceInvoice :
    (UnaMigrationIncomingListComponent.State) -> UnaMigrationIncomingListComponent.State {
    override fun invoke(
        state: UnaMigrationIncomingListComponent.State
    ): UnaMigrationIncomingListComponent.State {
        return state.copy(
            selectedInvoice = null
        )
    }
}
