package ru.x5.mrm.gk.model.shipmentRequest

import kotlinx.serialization.Serializable

/**
 * Links a shipment request to the incoming with this id.
 */
@Serializable
class ShipmentRequestsIncomingRequest(
    val incomingId: Long
)
