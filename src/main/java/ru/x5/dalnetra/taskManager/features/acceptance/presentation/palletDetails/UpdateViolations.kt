/*
 * State reducer that discards the incoming state and returns the result of the component's
 * updateViolations for the pallet data captured at construction.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletDetails.PalletData

internal class UpdateViolations(
    private val component: DefaultPalletDetailsComponent,
    private val palletData: PalletData,
) : (PalletDetailsComponent.State) -> PalletDetailsComponent.State {

    override fun invoke(it: PalletDetailsComponent.State): PalletDetailsComponent.State =
        component.updateViolations(palletData)
}
