/*
 * Deserializes shipment verification JSON by property name; every field except required accepts
 * null.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class ShipmentVerificationResponse(
    val required: Boolean,
    val warningMessage: String?,
    val responsibilityMessage: String?,
    val needExcludeCargoesWithPassportCheck: Boolean?
)
