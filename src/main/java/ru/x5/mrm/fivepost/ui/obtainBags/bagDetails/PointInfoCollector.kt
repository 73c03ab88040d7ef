package ru.x5.mrm.fivepost.ui.obtainBags.bagDetails

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.database.entities.FivePostPointInfoEntity

internal class PointInfoCollector(
    private val viewModel: FivePostObtainBagsBagDetailsViewModel,
    // The state manager is read on every emission, as it is not reachable from outside the view model
    private val stateManager: () -> FivePostObtainBagsBagDetailsStateManager,
) : FlowCollector<FivePostPointInfoEntity> {
    /**
     * Only the incident flag is taken from the point info. Each emission updates the manager's
     * current state and posts it.
     */
    override suspend fun emit(value: FivePostPointInfoEntity) {
        viewModel.postUiState(
            stateManager().setCanCreateIncident(
                canCreateIncident = value.canCreateCargoObtainIncident
            )
        )
    }
}
