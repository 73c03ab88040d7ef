/*
 * Closed set of inputs the bag details screen can receive; eight variants carry the shelf, barcode
 * or cargo they concern, while four data objects carry nothing.
 */
package ru.x5.mrm.fivepost.ui.obtainBags.bagDetails.model

import ru.x5.mrm.fivepost.domain.BagToObtain
import ru.x5.mrm.fivepost.domain.Shelf
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class FivePostObtainBagsBagDetailsUIEvent {

    /**
     * Data objects hold no state, so every instance of one is equal to any other.
     */
    data object BackButtonPressed : FivePostObtainBagsBagDetailsUIEvent()
    data object ScanButtonPressed : FivePostObtainBagsBagDetailsUIEvent()

    data class ShelfSelected(val shelf: Shelf) : FivePostObtainBagsBagDetailsUIEvent()
    data class BarcodeScanned(val barcode: UiBarcode) : FivePostObtainBagsBagDetailsUIEvent()
    data class NoSpaceOnShelf(val barcode: UiBarcode) : FivePostObtainBagsBagDetailsUIEvent()
    data class Placed(val barcode: UiBarcode) : FivePostObtainBagsBagDetailsUIEvent()
    data object UpdateData : FivePostObtainBagsBagDetailsUIEvent()
    data object ShelfSelectionDismissed : FivePostObtainBagsBagDetailsUIEvent()
    data class UserConfirmedRedirection(val barcode: UiBarcode) : FivePostObtainBagsBagDetailsUIEvent()
    /**
     * A single variant covers both answers, with hasSpace telling them apart for that barcode.
     */
    data class UserCheckedFreeSpace(val barcode: UiBarcode, val hasSpace: Boolean) :
        FivePostObtainBagsBagDetailsUIEvent()

    /**
     * Wanting and confirming an incident are separate variants that carry the same cargo type.
     */
    data class UserWantToCreateIncident(val cargo: BagToObtain.Cargo) :
        FivePostObtainBagsBagDetailsUIEvent()

    data class UserConfirmedIncidentCreation(val cargo: BagToObtain.Cargo) :
        FivePostObtainBagsBagDetailsUIEvent()
}
