/*
 * Sealed set of inputs the incoming-details screen sends to its handler: barcode scans, clicks,
 * back and auth success, plus load, init, complete and release requests keyed by incoming id.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingDetails.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class IncomingDetailsUIEvent {
    data class BarcodeScanned(val barcode: UiBarcode) : IncomingDetailsUIEvent()
    data object AddPallet : IncomingDetailsUIEvent()
    class OnPalletClicked(val palletId: Long) : IncomingDetailsUIEvent()
    data object Scan : IncomingDetailsUIEvent()
    data object GkAuthSuccess : IncomingDetailsUIEvent()
    data object BackClick : IncomingDetailsUIEvent()

    class Load(val incomingId: Long) : IncomingDetailsUIEvent()

    /**
     * Init is the only event that also carries a shipment id next to the incoming id.
     */
    class Init(val incomingId: Long, val shipmentId: Long) : IncomingDetailsUIEvent()
    class Complete(val incomingId: Long) : IncomingDetailsUIEvent()
    class Release(val incomingId: Long) : IncomingDetailsUIEvent()

    data object OnPositionListClicked : IncomingDetailsUIEvent()
}
