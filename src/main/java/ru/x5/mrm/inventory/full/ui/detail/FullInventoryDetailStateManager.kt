/*
 * Holds the detail screen's UI state and rebuilds its product list from domain positions. update
 * maps each InventoryPosition to a UiInventoryPosition, stores the new state and returns it, so
 * the caller gets the same object that state now holds.
 */
package ru.x5.mrm.inventory.full.ui.detail

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.inventory.full.domain.detail.model.InventoryPosition
import ru.x5.mrm.inventory.full.ui.detail.model.FullInventoryDetailUIState
import ru.x5.mrm.inventory.full.ui.detail.model.UiInventoryPosition

class FullInventoryDetailStateManager :
    BaseStateManager<FullInventoryDetailUIState>() {

    override var state: FullInventoryDetailUIState = FullInventoryDetailUIState()

    fun update(
        productList: List<InventoryPosition>
    ): FullInventoryDetailUIState {
        // The mapped list is the first positional argument of copy; every other field keeps its
        // current value. An empty input gives an empty list.
        val result = state
            .copy(
                productList.map(::mapUiInventoryPosition)
            )
        state = result
        return state
    }

    /**
     * Copies each field one to one. count becomes a Float and null stays null; a count of 2
     * becomes 2.0.
     */
    private fun mapUiInventoryPosition(inventoryPosition: InventoryPosition): UiInventoryPosition {
        return UiInventoryPosition(
            id = inventoryPosition.id,
            name = inventoryPosition.name,
            plu = inventoryPosition.plu,
            stock = inventoryPosition.stock,
            photoUrl = inventoryPosition.photoUrl,
            fullSizePhotoUrl = inventoryPosition.fullSizePhotoUrl,
            pluList = inventoryPosition.pluList,
            count = inventoryPosition.count?.toFloat(),
            unit = inventoryPosition.unit
        )
    }
}
