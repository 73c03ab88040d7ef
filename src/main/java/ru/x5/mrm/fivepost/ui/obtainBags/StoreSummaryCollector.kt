/*
 * Passes each store summary to the view model's state manager and posts the returned state, giving
 * one UI state post per emission.
 */
package ru.x5.mrm.fivepost.ui.obtainBags

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.database.entities.FivePostStoreSummaryEntity

internal class StoreSummaryCollector(
    private val viewModel: FivePostObtainBagsViewModel,
) : FlowCollector<FivePostStoreSummaryEntity> {
    override suspend fun emit(value: FivePostStoreSummaryEntity) {
        viewModel.postUiState(viewModel.stateManager.updateStoreSummary(value))
    }
}
