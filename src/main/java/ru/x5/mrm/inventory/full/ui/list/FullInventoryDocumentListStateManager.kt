/*
 * Keeps the list screen's UI state and replaces its inventory cards with freshly mapped domain
 * inventories on each update.
 */
package ru.x5.mrm.inventory.full.ui.list

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.inventory.full.domain.list.model.FullInventory
import ru.x5.mrm.inventory.full.ui.list.model.FullInventoryDocumentListUIState
import ru.x5.mrm.inventory.full.ui.list.model.mapper.UiFullInventoryCardDataMapper

public class FullInventoryDocumentListStateManager() :
    BaseStateManager<FullInventoryDocumentListUIState>() {
    public override var state: FullInventoryDocumentListUIState = FullInventoryDocumentListUIState()

    /**
     * Uses copy so that other state fields are kept; the returned value is the new state, which
     * the caller posts to the UI.
     */
    public fun update(inventories: List<FullInventory>): FullInventoryDocumentListUIState {
        state = state.copy(
            inventories = inventories.map(UiFullInventoryCardDataMapper::invoke)
        )
        return state
    }
}
