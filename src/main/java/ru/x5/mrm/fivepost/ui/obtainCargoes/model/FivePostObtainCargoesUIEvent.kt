/*
 * Closed set of user actions and screen results sent from this UI; data objects carry no payload,
 * while data classes carry the barcode, shelf or cargo the action refers to.
 */
package ru.x5.mrm.fivepost.ui.obtainCargoes.model

import ru.x5.mrm.fivepost.domain.CargoToObtain
import ru.x5.mrm.fivepost.domain.Shelf
import ru.x5.una.features.scan.common.ui.model.UiBarcode

/**
 * Because the class is sealed, a when over these events can be exhaustive, so adding a subclass
 * makes every such when handle it.
 */
sealed class FivePostObtainCargoesUIEvent {

    data object ShelfSelectionDismissed : FivePostObtainCargoesUIEvent()

    data object UpdateData : FivePostObtainCargoesUIEvent()

    data object BackButtonPressed : FivePostObtainCargoesUIEvent()

    data object ScanButtonPressed : FivePostObtainCargoesUIEvent()

    data class NoSpaceOnShelf(val barcode: UiBarcode) : FivePostObtainCargoesUIEvent()

    data class Placed(val barcode: UiBarcode) : FivePostObtainCargoesUIEvent()

    data class BarcodeScanned(val barcode: UiBarcode) : FivePostObtainCargoesUIEvent()

    data class ShelfSelected(val shelf: Shelf) : FivePostObtainCargoesUIEvent()

    data class UserCheckedFreeSpace(val barcode: UiBarcode, val hasSpace: Boolean) : FivePostObtainCargoesUIEvent()

    /**
     * Incident creation comes as two events for the same cargo, first the wish and then the
     * confirmation.
     */
    data class UserWantToCreateIncident(val cargo: CargoToObtain) : FivePostObtainCargoesUIEvent()

    data class UserConfirmedIncidentCreation(val cargo: CargoToObtain) : FivePostObtainCargoesUIEvent()

    data class UserConfirmedRedirection(val barcode: UiBarcode) : FivePostObtainCargoesUIEvent()
}
