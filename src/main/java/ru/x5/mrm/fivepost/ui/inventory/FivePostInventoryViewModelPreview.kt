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
        initialScreen = Screen.Inventory
    ) {
    override fun initStateManager() = FivePostInventoryStateManager()
    
    init {
        with(stateManager.state) {
            // expectedTotal and total both follow needToScanCount, while scannedTotal stays 1
            // whatever the count.
            val inventory = Inventory(
                id = "1",
                serviceId = "Address",
                expectedTotal = needToScanCount,
                scannedTotal = 1,
                arrivalRegionId = "ТСД",
                arrivalId = null,
                creatorId = null,
                courierId = 1234,
                date = "12.09.2022",
                status = Inventory.Status.IN_PROGRESS,
                type = type,
                alreadyInStock = 0,
                foundTotal = 0,
                nextInventoryId = 0,
                reasonId = "FT42",
                reasonName = "Tobacco 13",
                total = needToScanCount,
            )
            val items = mutableListOf<InventoryUnscannedParcel>()
            // repeat runs zero times for a zero or negative count, leaving the list empty. Ids run
            // from "0" to count-1, so a count of 3 gives "0", "1", "2".
            repeat(needToScanCount) {
                items.add(
                    InventoryUnscannedParcel(
                        id = it.toString(),
                        deliveryPointName = "0007325",
                        deliveryPointAddress = "658432",
                        barcode = "765423",
                        status = "ТОБАККО",
                    )
                )
            }
            // copy keeps every other field of the current state; only inventory and
            // unscannedParcels are replaced.
            postUiState(copy(inventory = inventory, unscannedParcels = items))
        }
    }
    
    /**
     * Events are ignored, so the state stays as seeded in init.
     */
    override suspend fun handleUIEventSuspended(event: FivePostInventoryUIEvent) {}
}
