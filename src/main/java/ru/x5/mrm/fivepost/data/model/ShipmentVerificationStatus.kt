/*
 * Closed set of shipment verification states: needs verification with two texts, verified, or
 * cargoes to exclude.
 */
package ru.x5.mrm.fivepost.data.model

import java.io.Serializable

sealed class ShipmentVerificationStatus : Serializable {

    data class NeedToVerify(
            val warningMessage: String,
            val responsibilityMessage: String
    ) : ShipmentVerificationStatus(), Serializable

    /**
     * Java deserialization yields a new instance of these objects, so match them with is rather
     * than ===.
     */
    object Verified : ShipmentVerificationStatus(), Serializable

    object NeedToExcludeCargoes : ShipmentVerificationStatus(), Serializable
}
