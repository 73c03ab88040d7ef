/*
 * Serializable position data like the creation payload but without an article; the quantity is
 * required, and both dates and the defect code may be null.
 */
package ru.x5.mrm.gk.model.shipmentRequest

import kotlinx.serialization.Serializable

@Serializable
data class ShipmentRequestPositionUpdateRequest(
    val quantity: Float,
    val productionDateTime: String?,
    val expirationDateTime: String?,
    val defectCode: String?
)
