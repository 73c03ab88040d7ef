/*
 * Holds the single current FivePostInventoryUIState. Each setter replaces it with a copy that
 * changes one field, then returns the new state for the caller to publish. Database entities are
 * mapped to domain models on the way in. The mode setters switch between View, EnterManual and
 * ChooseShelf, and each switch drops whatever the previous mode carried.
 */
package ru.x5.mrm.fivepost.ui.inventory

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.database.entities.FivePostInventoryEntity
import ru.x5.mrm.database.entities.FivePostInventoryUnscannedParcelEntity
import ru.x5.mrm.fivepost.data.model.InventoryManualReason
import ru.x5.mrm.fivepost.domain.Shelf
import ru.x5.mrm.fivepost.domain.mapper.InventoryMapper
import ru.x5.mrm.fivepost.domain.mapper.InventoryUnscannedParcelMapper
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryUIState
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryUIState.Mode
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode

class FivePostInventoryStateManager :
    BaseStateManager<FivePostInventoryUIState>() {

    override var state: FivePostInventoryUIState = FivePostInventoryUIState()

    /**
     * A null entity clears activeInventory, which leaves the screen's list empty.
     */
    fun setInventory(inventory: FivePostInventoryEntity?): FivePostInventoryUIState {
        state = state.copy(
            activeInventory = inventory?.let {
                InventoryMapper(it)
            }
        )
        return state
    }

    /**
     * Replaces the whole list rather than merging with it. An empty list leads the screen to show
     * its all-scanned item.
     */
    fun setUnscannedParcels(unscannedParcels: List<FivePostInventoryUnscannedParcelEntity>): FivePostInventoryUIState {
        state = state.copy(
            unscannedParcels = unscannedParcels.map {
                InventoryUnscannedParcelMapper(it)
            }
        )
        return state
    }

    fun setModeEnterManual(
        barcode: UiManuallyEnteredBarcode,
        manualReasons: List<InventoryManualReason>
    ): FivePostInventoryUIState {
        state = state.copy(
            mode = Mode.EnterManual(
                barcode,
                manualReasons
            )
        )
        return state
    }

    /**
     * Stores the barcode string together with the shelves offered for it.
     */
    fun setModeChoseShelf(
        barcode: String,
        shelves: List<Shelf>
    ): FivePostInventoryUIState {
        state = state.copy(
            mode = Mode.ChooseShelf(
                barcode,
                shelves
            )
        )
        return state
    }

    /**
     * Drops the barcode, reasons or shelves held by the previous mode.
     */
    fun setModeView(): FivePostInventoryUIState {
        state = state.copy(
            mode = Mode.View
        )
        return state
    }
}
