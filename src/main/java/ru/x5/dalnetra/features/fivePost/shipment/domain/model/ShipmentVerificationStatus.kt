/*
 * Sealed shipment verification outcome whose one case carries a minimum birth date and two message
 * texts.
 */
package ru.x5.dalnetra.features.fivePost.shipment.domain.model

sealed class ShipmentVerificationStatus {
    data class NeedToVerify(
        val minDateOfBirth: String,
        val warningMessage: String,
        val responsibilityMessage: String
    ) : ShipmentVerificationStatus()
}
