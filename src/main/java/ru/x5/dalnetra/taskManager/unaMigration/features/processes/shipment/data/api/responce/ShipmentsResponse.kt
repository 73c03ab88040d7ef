/*
 * Wraps a list of ShipmentResponse entries; the list itself may be null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.responce

import kotlinx.serialization.Serializable

@Serializable
@Deprecated("")
class ShipmentsResponse (
    val shipments: List<ShipmentResponse>?,
)
