package ru.x5.mrm.fivepost.ui.obtainBags.model

import ru.x5.mrm.fivepost.domain.BagToObtain
import ru.x5.mrm.fivepost.domain.Shelf
import ru.x5.una.features.scan.common.ui.model.UiBarcode

/**
 * The bags to obtain screen's events: its buttons, a bag opened, the scanned barcode and the answers of its dialogs
 * and shelf chooser (each carrying the parcel's barcode they answer for).
 */
sealed class FivePostObtainBagsUIEvent {
    data object BackButtonPressed : FivePostObtainBagsUIEvent()
    data object ScanButtonPressed : FivePostObtainBagsUIEvent()
    data object UpdateData : FivePostObtainBagsUIEvent()
    data object ShelfSelectionDismissed : FivePostObtainBagsUIEvent()
    data class BagItemPressed(val bag: BagToObtain) : FivePostObtainBagsUIEvent()
    data class BarcodeScanned(val barcode: UiBarcode) : FivePostObtainBagsUIEvent()
    data class UserConfirmedRedirection(val barcode: UiBarcode) : FivePostObtainBagsUIEvent()
    data class ShelfSelected(val shelf: Shelf) : FivePostObtainBagsUIEvent()
    data class Placed(val barcode: UiBarcode) : FivePostObtainBagsUIEvent()
    data class NoSpaceOnShelf(val barcode: UiBarcode) : FivePostObtainBagsUIEvent()
    data class UserCheckedFreeSpace(val barcode: UiBarcode, val hasSpace: Boolean) : FivePostObtainBagsUIEvent()
}
