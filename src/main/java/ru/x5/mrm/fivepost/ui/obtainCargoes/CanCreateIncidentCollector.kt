/*
 * Posts each emitted point-info entity's incident flag to the view model: the state manager builds
 * a new UI state from the flag, and postUiState publishes it.
 */
package ru.x5.mrm.fivepost.ui.obtainCargoes

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.database.entities.FivePostPointInfoEntity

internal class CanCreateIncidentCollector(val viewModel: FivePostObtainCargoesViewModel) :
    FlowCollector<FivePostPointInfoEntity> {
    override suspend fun emit(value: FivePostPointInfoEntity) {
        viewModel.postUiState(viewModel.stateManager.setCanCreateIncident(value.canCreateCargoObtainIncident))
    }
}
