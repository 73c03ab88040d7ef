/*
 * Updates the view model's UI state with whether the point allows a return incident, taken from
 * each point info emitted.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.database.entities.FivePostPointInfoEntity

class PointInfoCollector(private val viewModel: FivePostReturnToDistributionCenterPrepareViewModel) :
    FlowCollector<FivePostPointInfoEntity> {
    override suspend fun emit(value: FivePostPointInfoEntity) {
        // Only this flag is read from the point info; its other fields do not affect the state.
        viewModel.postUiState(
            viewModel.stateManager.setCanCreateIncident(value.canCreateReturnIncident)
        )
    }
}
