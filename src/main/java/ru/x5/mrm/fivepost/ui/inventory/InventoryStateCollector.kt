/*
 * Puts each received inventory entity, possibly null, into the view model's state manager and
 * posts the resulting UI state.
 */
package ru.x5.mrm.fivepost.ui.inventory

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.database.entities.FivePostInventoryEntity

internal class InventoryStateCollector(
        private val viewModel: FivePostInventoryViewModel
) : FlowCollector<FivePostInventoryEntity?> {

    override suspend fun emit(value: FivePostInventoryEntity?) {
        // The value returned by setInventory is what gets posted as the new UI state.
        viewModel.postUiState(viewModel.stateManager.setInventory(value))
    }
}
