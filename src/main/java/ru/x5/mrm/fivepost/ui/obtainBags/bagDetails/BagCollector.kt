package ru.x5.mrm.fivepost.ui.obtainBags.bagDetails

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.database.entities.wrapper.FivePostBagToObtainWrapper

/**
 * Collects bags and posts each one into the screen state held by the view model.
 */
internal class BagCollector(
    private val viewModel: FivePostObtainBagsBagDetailsViewModel,
    // The state manager is read on every emission, as it is not reachable from outside the view model
    private val stateManager: () -> FivePostObtainBagsBagDetailsStateManager,
) : FlowCollector<FivePostBagToObtainWrapper> {
    /**
     * Each emission rebuilds the state from the manager's current state, so earlier changes from
     * other collectors are kept.
     */
    override suspend fun emit(value: FivePostBagToObtainWrapper) {
        viewModel.postUiState(
            stateManager().updateBag(
                bag = value
            )
        )
    }
}
