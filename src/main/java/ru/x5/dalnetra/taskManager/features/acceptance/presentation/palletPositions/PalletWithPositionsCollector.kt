/*
 * Lets a Flow of pallet-with-positions be collected straight into the component: each emitted
 * value goes to the component's update method, so the component stays current.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletPositions.PalletWithPositions

internal class PalletWithPositionsCollector(
    private val component: DefaultPalletPositionsComponent
) : FlowCollector<PalletWithPositions> {
    override suspend fun emit(value: PalletWithPositions) {
        component.updatePalletWithPositions(value)
    }
}
