/*
 * Feeds each emitted bag wrapper into the view model's UI state as the currently opened bag.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.database.entities.wrapper.FivePostReturnToDistributionBagWrapper

class BagWrapperCollector(private val viewModel: FivePostReturnToDistributionCenterPrepareViewModel) :
    FlowCollector<FivePostReturnToDistributionBagWrapper> {
    override suspend fun emit(value: FivePostReturnToDistributionBagWrapper) {
        // The state manager builds the new state, and postUiState publishes it.
        viewModel.postUiState(viewModel.stateManager.updateCurrentOpenedBag(value))
    }
}
