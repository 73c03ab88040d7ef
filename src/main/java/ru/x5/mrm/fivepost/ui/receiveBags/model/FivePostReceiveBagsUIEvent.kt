/*
 * A closed set of events: a scanned barcode, back, scan and data-update signals, and two events
 * that carry the affected bag.
 */
package ru.x5.mrm.fivepost.ui.receiveBags.model

import ru.x5.mrm.fivepost.domain.BagWaitingReceipt
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class FivePostReceiveBagsUIEvent {
    data class BarcodeScanned(val barcode: UiBarcode) : FivePostReceiveBagsUIEvent()
    data object BackButtonPressed : FivePostReceiveBagsUIEvent()
    data object ScanButtonPressed : FivePostReceiveBagsUIEvent()
    /**
     * Both bag events carry the whole BagWaitingReceipt rather than an identifier.
     */
    data class NotFoundButtonPressed(val bag: BagWaitingReceipt) : FivePostReceiveBagsUIEvent()
    data class UserConfirmedBagNotFound(val bag: BagWaitingReceipt) : FivePostReceiveBagsUIEvent()
    data object UpdateData : FivePostReceiveBagsUIEvent()
}
