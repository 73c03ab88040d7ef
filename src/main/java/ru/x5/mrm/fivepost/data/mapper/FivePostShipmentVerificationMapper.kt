/*
 * Turns a shipment verification response into one of three statuses: required verification takes
 * precedence over cargo exclusion, and anything else counts as verified.
 */
package ru.x5.mrm.fivepost.data.mapper

import ru.x5.mrm.fivepost.data.api.response.ShipmentVerificationResponse
import ru.x5.mrm.fivepost.data.model.ShipmentVerificationStatus
import ru.x5.una.errors.types.FivePostException

object FivePostShipmentVerificationMapper : (ShipmentVerificationResponse) -> ShipmentVerificationStatus {


    override fun invoke(response: ShipmentVerificationResponse): ShipmentVerificationStatus =
        when {
            // Both messages must be present here or InvalidFormat is thrown, and literal
            // backslash-n sequences in the responsibility message become real line breaks.
            response.required -> ShipmentVerificationStatus.NeedToVerify(
                warningMessage = response.warningMessage ?: throw FivePostException.InvalidFormat(),
                responsibilityMessage = response.responsibilityMessage?.replace("\\n", "\n")
                    ?: throw FivePostException.InvalidFormat()
            )

            // The explicit true check treats a null flag as false, so it falls through to
            // Verified.
            response.needExcludeCargoesWithPassportCheck == true -> ShipmentVerificationStatus.NeedToExcludeCargoes
            else -> ShipmentVerificationStatus.Verified
        }
}
