/*
 * Immutable snapshot of the shipment screen: store number, verification progress, current
 * shipment, parcels already verified and an optional message. Every field has a default, so the
 * no-argument constructor gives the starting state.
 */
package ru.x5.mrm.fivepost.ui.shipment.model

import ru.x5.mrm.fivepost.data.model.ShipmentVerificationStatus
import ru.x5.mrm.fivepost.domain.Shipment

data class FivePostShipmentUIState(
    val storeNumber: String? = null,
    val verificationStatus: VerificationStatus = VerificationStatus.NotVerified,
    val shipment: Shipment? = null,
    val verifiedParcels: Set<Shipment.ShelfInfo> = emptySet(),
    val message: String? = null
) {
    sealed class VerificationStatus {
        object NotVerified : VerificationStatus()
        /**
         * Only this state carries data, wrapping the data-layer verification details.
         */
        data class NeedToVerify(val verificationInfo: ShipmentVerificationStatus.NeedToVerify) :
            VerificationStatus()

        object Verified : VerificationStatus()
    }

    /**
     * Set once at construction and left out of equals; it is true only when a shipment exists and
     * its type is not SINGLE, so a null shipment gives false.
     */
    val isMultipleParcelsView = shipment != null && shipment.type != Shipment.Type.SINGLE
}
