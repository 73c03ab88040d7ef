/*
 * Converts a data-layer document action into the domain enum, matching the three known actions by
 * name.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper

import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentDocumentAffordance

object ShipmentDocumentAffordanceMapper : (DataShipmentDocumentAffordance) -> ShipmentDocumentAffordance {
    /**
     * The else sends any other data value to UNKNOWN, so new data actions compile unmapped instead
     * of failing.
     */
    override fun invoke(affordance: DataShipmentDocumentAffordance): ShipmentDocumentAffordance = when (affordance) {
        DataShipmentDocumentAffordance.FINISH -> ShipmentDocumentAffordance.FINISH
        DataShipmentDocumentAffordance.REQUEST_VETERINARY_CERTIFICATES -> ShipmentDocumentAffordance.REQUEST_VETERINARY_CERTIFICATES
        DataShipmentDocumentAffordance.CONFIRM_EGAIS -> ShipmentDocumentAffordance.CONFIRM_EGAIS
        else -> ShipmentDocumentAffordance.UNKNOWN
    }
}
