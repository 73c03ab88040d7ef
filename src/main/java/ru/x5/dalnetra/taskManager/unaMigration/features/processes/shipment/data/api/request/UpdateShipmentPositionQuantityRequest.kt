/*
 * Serializable request body holding a single float counted quantity for a shipment position.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request

import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
class UpdateShipmentPositionQuantityRequest(
    val countedQuantity: Float,
)
