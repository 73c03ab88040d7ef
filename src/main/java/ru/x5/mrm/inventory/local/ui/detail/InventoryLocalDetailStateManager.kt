/*
 * Builds the local inventory detail screen's UI state from a domain InventoryLocalDetail and a
 * chosen sort type, and exposes lazily resolved strings for the delete dialog and a not-found
 * message. update copies the current state, replacing the inventory header, the position list, the
 * sort type and the add/delete flag. It then stores the result back in state and returns it.
 * Fields of the previous state that update does not set survive through copy.
 */
package ru.x5.mrm.inventory.local.ui.detail

import androidx.compose.runtime.toMutableStateList
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.inventory.local.domain.detail.InventoryLocalDetail
import ru.x5.mrm.inventory.local.domain.list.InventoryState
import ru.x5.mrm.inventory.local.domain.list.Origin
import ru.x5.mrm.inventory.local.domain.list.OriginCode
import ru.x5.mrm.inventory.local.ui.detail.model.InventoryLocalDetailUIState
import ru.x5.mrm.inventory.local.ui.detail.model.PositionSortType
import ru.x5.mrm.inventory.local.ui.model.UiInventoryItem
import ru.x5.mrm.inventory.local.ui.model.UiInventoryPosition
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class InventoryLocalDetailStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<InventoryLocalDetailUIState>() {

    /**
     * Each string is resolved through the delegate on first access, not when the manager is built.
     */
    val delete by resourceDelegate.lazyString(R.string.delete)
    val cancel by resourceDelegate.lazyString(R.string.cancel)
    val productNotFound by resourceDelegate.lazyString(R.string.product_not_found)
    val deleteMessageTitle by resourceDelegate.lazyString(R.string.are_you_sure)
    val deleteMessageMessage by resourceDelegate.lazyString(R.string.local_inventory_position_delete_message)

    /**
     * Starts as a default InventoryLocalDetailUIState until the first update call replaces it.
     */
    override var state = InventoryLocalDetailUIState()

    /**
     * Example for the flag: originCode MAN with origin MRM gives true even when affordances is
     * null, because affordances are only checked when origin is null.
     */
    fun update(detail: InventoryLocalDetail, sortType: PositionSortType): InventoryLocalDetailUIState {
        val inventory = detail.inventory
        // Reading state once and copying from it keeps every field not listed below, such as those
        // set elsewhere on the screen.
        val currentState = state
        // Positions go into a Compose snapshot list so later edits to it trigger recomposition.
        // Positions can be added or deleted only for MAN inventories whose origin is MRM, or whose origin is
        // null and whose affordances contain "remove-position". Null affordances count as false.
        state = currentState.copy(
            inventoryItem = UiInventoryItem(
                id = inventory.id,
                docNumber = inventory.docNumber,
                name = inventory.name,
                typeCode = inventory.typeCode,
                state = when (inventory.state) {
                    // The when has no else branch, so a new InventoryState value will not compile
                    // until it is mapped here.
                    InventoryState.NEW -> UiInventoryItem.State.NEW
                    InventoryState.IN_PROGRESS -> UiInventoryItem.State.IN_PROGRESS
                },
                creationDateTime = inventory.creationDateTime,
                positionsCounted = inventory.positionsCount,
                totalSum = inventory.totalSum,
                type = inventory.type
            ),
            positions = detail.positions.map { inventoryPosition ->
                UiInventoryPosition(
                    id = inventoryPosition.id,
                    name = inventoryPosition.name,
                    plu = inventoryPosition.plu,
                    stock = inventoryPosition.stock,
                    photoUrl = inventoryPosition.thumbnail,
                    fullSizePhotoUrl = inventoryPosition.fullSize,
                    count = inventoryPosition.countedQuantity,
                    quantum = inventoryPosition.quantum,
                    unit = inventoryPosition.productUnit,
                )
            }.toMutableStateList(),
            sortType = sortType,
            canAddOrDeletePositions = inventory.originCode == OriginCode.MAN
                    && inventory.origin == Origin.MRM
                    || (inventory.originCode == OriginCode.MAN
                    && inventory.origin == null
                    && inventory.affordances?.contains("remove-position") == true)
        )
        // Returns the instance now held in state, so callers see exactly what the screen will
        // read.
        return state
    }
}
