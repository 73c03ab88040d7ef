/*
 * Decodes a JSON object whose shipments key holds a nullable list of shipments.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data.api.response

import kotlinx.serialization.Serializable

@Serializable
class ShipmentsResponse(
    val shipments: List<ShipmentResponse>?,
)
