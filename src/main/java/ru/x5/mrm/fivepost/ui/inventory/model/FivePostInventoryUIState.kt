/*
 * Immutable inventory screen state: the optional active inventory, the parcels not yet scanned,
 * and the current interaction mode, which starts as plain viewing.
 */
package ru.x5.mrm.fivepost.ui.inventory.model

import ru.x5.mrm.fivepost.data.model.InventoryManualReason
import ru.x5.mrm.fivepost.domain.Inventory
import ru.x5.mrm.fivepost.domain.InventoryUnscannedParcel
import ru.x5.mrm.fivepost.domain.Shelf
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode

data class FivePostInventoryUIState(
    val activeInventory: Inventory? = null,
    val unscannedParcels: List<InventoryUnscannedParcel> = listOf(),
    val mode: Mode = Mode.View
) {
    /**
     * Each mode carries only what its step needs: manual entry holds the typed barcode and reasons
     * to pick from, shelf choice a barcode and candidate shelves.
     */
    sealed class Mode {
        object View : Mode()

        data class EnterManual(
            val barcode: UiManuallyEnteredBarcode,
            val manualReasons: List<InventoryManualReason>
        ) : Mode()

        data class ChooseShelf(
            val barcode: String, val shelves: List<Shelf>
        ) : Mode()
    }
}
