/*
 * Passes each emitted cargo list to the state manager's updateCargoes and posts the resulting UI
 * state through the view model. An empty list is not filtered and still updates the state.
 */
package ru.x5.mrm.fivepost.ui.obtainCargoes

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.database.entities.FivePostCargoToObtainEntity

internal class CargoesCollector(val viewModel: FivePostObtainCargoesViewModel) :
    FlowCollector<List<FivePostCargoToObtainEntity>> {
    override suspend fun emit(value: List<FivePostCargoToObtainEntity>) {
        viewModel.postUiState(viewModel.stateManager.updateCargoes(value))
    }
}
