/*
 * Closed set of user actions the shipment screen reports, each carrying only the input it needs,
 * such as a scanned barcode or a birth date.
 */
package ru.x5.mrm.fivepost.ui.shipment.model

import java.time.LocalDate

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class FivePostShipmentUIEvent {
    data class BackButtonPressed(val confirmed: Boolean) : FivePostShipmentUIEvent()
    data class ShipmentBarcodeEntered(val barcode: UiBarcode) : FivePostShipmentUIEvent()
    data class DateOfBirthEntered(val date: LocalDate) : FivePostShipmentUIEvent()
    /**
     * The barcode is nullable, so this event can arrive with no code at all.
     */
    data class SmsOrQRCodeEntered(val data: UiBarcode?) : FivePostShipmentUIEvent()
    /**
     * The data objects carry no input and print their own name from toString.
     */
    data object MultipleParcelsButtonPressed : FivePostShipmentUIEvent()
    data object UserWantToEnterShipmentBarcode : FivePostShipmentUIEvent()
    data object VerifyShipmentCanceled : FivePostShipmentUIEvent()
}
