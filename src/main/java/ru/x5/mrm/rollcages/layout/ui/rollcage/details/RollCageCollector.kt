/*
 * Collects roll cage updates, keeps each one on the view model, and posts a UI state that the
 * state manager builds from it together with the view model's needToScanRc flag.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.details

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.rollcages.layout.domain.rollcage.model.RollCageWithProducts

internal class RollCageCollector(
    private val viewModel: RollCageDetailsViewModel
) : FlowCollector<RollCageWithProducts> {
    override suspend fun emit(value: RollCageWithProducts) {
        // Stores the latest emission on the view model before the state is built.
        viewModel.rollCageWithProducts = value
        // needToScanRc is read only here, so a change to it shows up with the next roll cage
        // emission.
        val uiState = viewModel.stateManager.update(
            rollCageWithProducts = value,
            needToScanRc = viewModel.needToScanRc
        )
        viewModel.postUiState(uiState)
    }
}
