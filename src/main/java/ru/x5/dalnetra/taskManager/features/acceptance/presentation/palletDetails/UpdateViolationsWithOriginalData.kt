/*
 * State reducer that ignores the current state and returns whatever the component's
 * updateViolationsWithOriginalData produces, with no extra input.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

internal class UpdateViolationsWithOriginalData(
    private val component: DefaultPalletDetailsComponent,
) : (PalletDetailsComponent.State) -> PalletDetailsComponent.State {

    override fun invoke(state: PalletDetailsComponent.State): PalletDetailsComponent.State =
        component.updateViolationsWithOriginalData()
}
