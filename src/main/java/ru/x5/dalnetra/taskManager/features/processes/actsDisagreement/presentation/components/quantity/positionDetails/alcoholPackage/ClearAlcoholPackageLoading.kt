/*
 * State reducer that switches off the loading flag of an alcohol package details state and keeps
 * every other field unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage

internal object ClearAlcoholPackageLoading :
    (AlcoholPackagePositionDetailsComponent.State) -> AlcoholPackagePositionDetailsComponent.State {
    override fun invoke(
        state: AlcoholPackagePositionDetailsComponent.State,
    ): AlcoholPackagePositionDetailsComponent.State =
        state.copy(isLoading = false)
}
