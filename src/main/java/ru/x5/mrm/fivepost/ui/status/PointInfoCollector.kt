/*
 * Copies each entity's point and barcode-link flags into the state manager and publishes the
 * result through the view model.
 */
package ru.x5.mrm.fivepost.ui.status

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.database.entities.FivePostPointInfoEntity

internal class PointInfoCollector<T : FivePostPointInfoEntity>(
    private val viewModel: FivePostStatusViewModel,
    private val stateManager: FivePostStatusStateManager,
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        stateManager.setIsPointEnabled(value.pointEnabled)
        stateManager.setBarcodeLinkEnabled(value.linkBarcodeEnabled)
        // Posts once after both setters, so each entity yields one UI update with both flags
        // applied.
        viewModel.postUiState(stateManager.state)
    }

}
