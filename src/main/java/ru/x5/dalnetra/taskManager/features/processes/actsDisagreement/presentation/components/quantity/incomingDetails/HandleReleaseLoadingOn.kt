/*
 * State reducer for the start of a release: it shows loading and clears the previous error so a
 * stale message is not displayed.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails

internal object HandleReleaseLoadingOn :
    (UnaMigrationIncomingDetailsComponent.State) -> UnaMigrationIncomingDetailsComponent.State {

    override fun invoke(
        prev: UnaMigrationIncomingDetailsComponent.State,
    ): UnaMigrationIncomingDetailsComponent.State = prev.copy(isLoading = true, error = null)

}
