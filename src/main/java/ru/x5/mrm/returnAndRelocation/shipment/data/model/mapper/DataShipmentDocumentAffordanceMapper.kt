/*
 * Maps a document affordance string to its enum value. Unrecognised strings become UNKNOWN instead
 * of failing.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data.model.mapper

import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentDocumentAffordance

private const val REQUEST_VETERINARY_CERTIFICATES = "request-veterinary-certificates"
private const val CONFIRM_EGAIS = "confirm-egais"
private const val FINISH = "finish"

object DataShipmentDocumentAffordanceMapper : (String) -> DataShipmentDocumentAffordance {
    /**
     * lowercase() uses the invariant locale, so "FINISH" and "Finish" both reach FINISH; the
     * constants above must therefore stay lower case.
     */
    override fun invoke(affordance: String) = when (affordance.lowercase()) {
        REQUEST_VETERINARY_CERTIFICATES ->
            DataShipmentDocumentAffordance.REQUEST_VETERINARY_CERTIFICATES
        CONFIRM_EGAIS ->
            DataShipmentDocumentAffordance.CONFIRM_EGAIS
        FINISH -> DataShipmentDocumentAffordance.FINISH
        else -> DataShipmentDocumentAffordance.UNKNOWN
    }
}
