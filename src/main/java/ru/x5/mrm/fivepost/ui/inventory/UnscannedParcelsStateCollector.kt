/*
 * Passes each unscanned parcel list to the view model's state manager and posts the resulting UI
 * state.
 */
package ru.x5.mrm.fivepost.ui.inventory

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.database.entities.FivePostInventoryUnscannedParcelEntity

internal class UnscannedParcelsStateCollector(
        private val viewModel: FivePostInventoryViewModel
) : FlowCollector<List<FivePostInventoryUnscannedParcelEntity>?> {

    override suspend fun emit(value: List<FivePostInventoryUnscannedParcelEntity>?) {
        // A null list becomes an empty one, so setUnscannedParcels never receives null from here.
        viewModel.postUiState(viewModel.stateManager.setUnscannedParcels(value ?: listOf()))
    }
}
