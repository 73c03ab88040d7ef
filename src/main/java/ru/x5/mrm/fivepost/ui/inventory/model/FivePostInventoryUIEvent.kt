/*
 * Defines the closed set of user actions and screen requests for the inventory screen. Cases with
 * no data are singleton objects, and the rest are data classes holding a scanned or typed barcode,
 * a chosen shelf, a manual reason or a free-space answer. Because the class is sealed, a when over
 * these cases can be checked for completeness.
 */
package ru.x5.mrm.fivepost.ui.inventory.model

import ru.x5.mrm.fivepost.data.model.InventoryManualReason
import ru.x5.mrm.fivepost.domain.Shelf
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode

sealed class FivePostInventoryUIEvent {
    data object UpdateData : FivePostInventoryUIEvent()
    data object ScanButtonPressed : FivePostInventoryUIEvent()
    data class BarcodeScanned(val barcode: UiBarcode) : FivePostInventoryUIEvent()

    /**
     * Pairs a manually entered barcode with the reason given for entering it by hand.
     */
    data class ManualReasonSet(
        val barcode: UiManuallyEnteredBarcode,
        val manualReason: InventoryManualReason,
    ) : FivePostInventoryUIEvent()

    data class ShelfSelected(val shelf: Shelf) : FivePostInventoryUIEvent()

    /**
     * hasSpace carries the user's yes or no answer for this barcode.
     */
    data class UserCheckedFreeSpace(val barcode: UiBarcode, val hasSpace: Boolean) :
        FivePostInventoryUIEvent()

    data class Placed(val barcode: UiBarcode) : FivePostInventoryUIEvent()

    data class UserConfirmedRedirect(val barcode: UiBarcode) : FivePostInventoryUIEvent()

    data class NoSpaceOnShelf(val barcode: UiBarcode) : FivePostInventoryUIEvent()

    /**
     * Separate start events distinguish a planned inventory from a local one.
     */
    data object StartPlannedInventory : FivePostInventoryUIEvent()
    data object StartLocalInventory : FivePostInventoryUIEvent()

    data object FinishButtonPressed : FivePostInventoryUIEvent()

    data object UserConfirmedFinishInventory : FivePostInventoryUIEvent()

    data object CancelButtonPressed : FivePostInventoryUIEvent()

    data object UserWantToCancelSetManualReason : FivePostInventoryUIEvent()
    data object BackButtonPressed : FivePostInventoryUIEvent()

    data object UserConfirmedCancelInventory : FivePostInventoryUIEvent()
}
