/*
 * Turns each bag emitted by a flow into a new UI state: the state manager maps and stores the bag,
 * then the view model posts that returned state.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.database.entities.wrapper.FivePostReturnToDistributionBagWrapper

internal class BagUpdateCollector(
    private val viewModel: FivePostReturnToDistributionCenterBagDetailsViewModel
) : FlowCollector<FivePostReturnToDistributionBagWrapper> {

    override suspend fun emit(value: FivePostReturnToDistributionBagWrapper) {
        viewModel.postUiState(viewModel.stateManager.updateBag(value))
    }
}
