/*
 * State transform that returns a copy of the state with isLoading set to false.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails

internal object LoadingStateOff : (PalletDetailsComponent.State) -> PalletDetailsComponent.State {
    override fun invoke(it: PalletDetailsComponent.State) = it.copy(isLoading = false)
}
