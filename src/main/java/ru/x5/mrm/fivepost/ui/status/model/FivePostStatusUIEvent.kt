/*
 * Events that the parcel status screen sends to its handler. Actions without arguments are data
 * objects, and the other events are data classes carrying the barcode, answer, shelf or printer
 * involved. Because the class is sealed, a when over these events can cover each one without an
 * else branch.
 */
package ru.x5.mrm.fivepost.ui.status.model

import ru.x5.mrm.fivepost.data.model.BarcodeGeneratorInfo
import ru.x5.mrm.fivepost.data.model.FivePostPrinter
import ru.x5.mrm.fivepost.domain.Shelf
import ru.x5.una.features.scan.common.ui.model.UiBarcode

/**
 * The parcel status screen's events: its buttons, the scanned barcode (none when the scanner gave nothing) and the
 * answers of its dialogs, shelf chooser and printer sheet.
 */
sealed class FivePostStatusUIEvent {
    /**
     * A data object is a single instance, so its equality is by type and its toString prints its
     * name.
     */
    data object ScreenCreated : FivePostStatusUIEvent()
    data object BackButtonPressed : FivePostStatusUIEvent()
    data object ScanButtonPressed : FivePostStatusUIEvent()
    data class BarcodeScanned(val barcode: UiBarcode?) : FivePostStatusUIEvent()
    data object ObtainButtonPressed : FivePostStatusUIEvent()
    data object PrintButtonPressed : FivePostStatusUIEvent()
    data object ReturnButtonPressed : FivePostStatusUIEvent()
    data object RedirectionConfirmed : FivePostStatusUIEvent()
    data object ChangeShelfButtonPressed : FivePostStatusUIEvent()
    data object ShelfSelectionDismissed : FivePostStatusUIEvent()
    /**
     * Carries the barcode along with the answer, so the answer stays tied to the parcel it was
     * asked about.
     */
    data class UserAnsweredParcelIsInTheStore(val isInTheStore: Boolean, val barcode: UiBarcode) : FivePostStatusUIEvent()
    data class UserConfirmedPacking(val isPacked: Boolean) : FivePostStatusUIEvent()
    data class ShelfSelected(val shelf: Shelf) : FivePostStatusUIEvent()
    data object PrintDismissed : FivePostStatusUIEvent()
    /**
     * Pairs the chosen printer with the barcode generator info for the print.
     */
    data class PrinterSelected(val barcodeGeneratorInfo: BarcodeGeneratorInfo, val printer: FivePostPrinter) : FivePostStatusUIEvent()
    /**
     * isPacked is nullable here, while UserConfirmedPacking always carries a value.
     */
    data class Placed(val isPacked: Boolean?) : FivePostStatusUIEvent()
    /**
     * Unlike NoSpaceOnShelf on the bags to obtain screen, this event carries no barcode.
     */
    data object NoSpaceOnShelf : FivePostStatusUIEvent()
    data class UserCheckedFreeSpace(val barcode: UiBarcode, val hasSpace: Boolean) : FivePostStatusUIEvent()
    data object UserClosedRejectDialog : FivePostStatusUIEvent()
}
