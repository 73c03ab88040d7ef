/*
 * State reducer that switches on the loading flag of an alcohol package details state through
 * copy, changing no other field.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage

internal object SetAlcoholPackageLoading :
    (AlcoholPackagePositionDetailsComponent.State) -> AlcoholPackagePositionDetailsComponent.State {
    override fun invoke(
        state: AlcoholPackagePositionDetailsComponent.State,
    ): AlcoholPackagePositionDetailsComponent.State =
        state.copy(isLoading = true)
}
