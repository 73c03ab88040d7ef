/*
 * Serializable position data with an article and a float quantity; production date, expiration
 * date and defect code are nullable strings.
 */
package ru.x5.mrm.gk.model.shipmentRequest

import kotlinx.serialization.Serializable

@Serializable
data class ShipmentRequestPositionCreationRequest(
    val article: String,
    val quantity: Float,
    val productionDateTime: String?,
    val expirationDateTime: String?,
    val defectCode: String?
)
