/*
 * Serializable response pairing a nullable content type with a nullable list of shipment request
 * positions.
 */
package ru.x5.mrm.gk.model.shipmentRequest

import kotlinx.serialization.Serializable

@Serializable
data class ShipmentRequestExpandableResponse(
    val contentType: ShipmentRequestExpandableContentTypeResponse?,
    val positions: List<ShipmentRequestPositionResponse>?
)
