/*
 * State transform that returns a copy of the state with isLoading set to true.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails

internal object LoadingStateOn : (PalletDetailsComponent.State) -> PalletDetailsComponent.State {
    override fun invoke(it: PalletDetailsComponent.State) = it.copy(isLoading = true)
}
