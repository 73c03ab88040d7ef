/*
 * Turns a domain inventory list and the chosen sort type into the list screen's UI state, keeping
 * it in state and returning it. Items are mapped one to one in the order given, with no sorting or
 * filtering, so the caller decides the order shown.
 */
package ru.x5.mrm.inventory.local.ui.list

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.inventory.local.domain.list.Inventory
import ru.x5.mrm.inventory.local.domain.list.InventoryState
import ru.x5.mrm.inventory.local.ui.list.model.InventoryLocalListUIState
import ru.x5.mrm.inventory.local.ui.list.model.SortType
import ru.x5.mrm.inventory.local.ui.model.UiInventoryItem

class InventoryLocalListStateManager : BaseStateManager<InventoryLocalListUIState>() {
    override var state: InventoryLocalListUIState = InventoryLocalListUIState()

    fun update(list: List<Inventory>, sortType: SortType): InventoryLocalListUIState {
        // copy keeps every other field of the previous state, and the returned value is the same
        // object now held in state.
        state = state.copy(
            inventoryList = list.map { inventory ->
                UiInventoryItem(
                    id = inventory.id,
                    docNumber = inventory.docNumber,
                    name = inventory.name,
                    typeCode = inventory.typeCode,
                    state = when (inventory.state) {
                        // Exhaustive mapping with no else branch; a new InventoryState value will
                        // not compile until it is added here.
                        InventoryState.NEW -> UiInventoryItem.State.NEW
                        InventoryState.IN_PROGRESS -> UiInventoryItem.State.IN_PROGRESS
                    },
                    creationDateTime = inventory.creationDateTime,
                    positionsCounted = inventory.positionsCount,
                    totalSum = inventory.totalSum,
                    type = inventory.type,
                )
            },
            sortType = sortType,
        )
        return state
    }
}
