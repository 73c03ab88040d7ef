/*
 * Pushes each emitted parcel list into the view model's UI state as the parcels to return.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.database.entities.FivePostReturnToDistributionParcelEntity

class ParcelsCollector(private val viewModel: FivePostReturnToDistributionCenterPrepareViewModel) :
    FlowCollector<List<FivePostReturnToDistributionParcelEntity>> {
    override suspend fun emit(value: List<FivePostReturnToDistributionParcelEntity>) {
        // Every emission posts a new state, including an empty list.
        viewModel.postUiState(
            viewModel.stateManager.updateParcelsToReturn(value)
        )
    }
}
