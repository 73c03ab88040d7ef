/*
 * Builds an inventory screen view model whose UI state is filled once, at construction, with an
 * in-progress inventory of the given type and a list of needToScanCount unscanned parcels. The
 * init block reads the current state from the state manager, replaces only the active inventory
 * and parcel list via copy, and posts the result through postUiState. UI events are accepted but
 * do nothing, so the posted state stays as set.
 */
package ru.x5.mrm.fivepost.ui.inventory

import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.domain.Inventory
import ru.x5.mrm.fivepost.domain.InventoryUnscannedParcel
import ru.x5.mrm.fivepost.ui.BaseFivePostScreenViewModel
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryRouteEvent
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryUIEvent
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryUIState

class FivePostInventoryViewModelPreview(
    type: Inventory.Type,
    needToScanCount: Int,
) : BaseFivePostScreenViewModel<FivePostInventoryUIEvent, FivePostInventoryUIState, FivePostInventoryRouteEvent, FivePostInventoryStateManager>(
        screen = Screen.Inventory
    ) {
    /**
     * Returns a new manager whose default state the init block then reads through
     * stateManager.state.
     */
    override fun initStateManager() = FivePostInventoryStateManager()
    
    init {
        with(stateManager.state) {
            // allCargoes and unscannedCargoCount both follow needToScanCount, while factCargoes stays
            // 1 whatever the count.
            val inventory = Inventory(
                id = "1",
                address = "Address",
                allCargoes = needToScanCount,
                factCargoes = 1,
                initiator = null,
                closedAt = null,
                expireAt = null,
                serialNo = 1,
                startedAt = "12.09.2022",
                status = Inventory.Status.IN_PROGRESS,
                type = type,
                lostCargoes = 0,
                pickedUpCargoes = 0,
                resortCargoes = 0,
                storeId = "FT42",
                tobaccoId = null,
                unscannedCargoCount = needToScanCount,
            )
            val items = mutableListOf<InventoryUnscannedParcel>()
            // repeat runs its index from 0 up to needToScanCount - 1, so a count of 3 gives ids
            // "0", "1", "2", and zero or a negative count leaves the list empty.
            repeat(needToScanCount) {
                // Every parcel gets the same order id, barcodes and partner name; only id differs.
                items.add(
                    InventoryUnscannedParcel(
                        id = it.toString(),
                        clientOrderId = "0007325",
                        omniBarcode = "658432",
                        partnerBarcode = "765423",
                        partnerName = "ТОБАККО",
                    )
                )
            }
            // copy keeps every other field of the current state; only the active inventory and
            // unscannedParcels are replaced.
            postUiState(copy(activeInventory = inventory, unscannedParcels = items))
        }
    }
    
    /**
     * Every event is ignored, so no user action changes the state posted in init.
     */
    override suspend fun handleUIEventSuspended(event: FivePostInventoryUIEvent) {}
}
