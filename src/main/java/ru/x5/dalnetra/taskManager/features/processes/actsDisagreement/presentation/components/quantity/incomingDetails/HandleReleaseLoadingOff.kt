/*
 * State reducer that ends the release loading indicator; unlike the on-step, it leaves any error
 * field as it is.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails

internal object HandleReleaseLoadingOff :
    (UnaMigrationIncomingDetailsComponent.State) -> UnaMigrationIncomingDetailsComponent.State {

    override fun invoke(
        prev: UnaMigrationIncomingDetailsComponent.State,
    ): UnaMigrationIncomingDetailsComponent.State {
        return prev.copy(isLoading = false)
    }

}
