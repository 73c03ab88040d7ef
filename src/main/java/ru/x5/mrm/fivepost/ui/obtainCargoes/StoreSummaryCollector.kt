/*
 * Passes each emitted store summary to the state manager's updateStoreSummary and posts the
 * resulting UI state through the view model.
 */
package ru.x5.mrm.fivepost.ui.obtainCargoes

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.database.entities.FivePostStoreSummaryEntity

internal class StoreSummaryCollector(val viewModel: FivePostObtainCargoesViewModel) :
    FlowCollector<FivePostStoreSummaryEntity> {
    override suspend fun emit(value: FivePostStoreSummaryEntity) {
        viewModel.postUiState(viewModel.stateManager.updateStoreSummary(value))
    }
}
