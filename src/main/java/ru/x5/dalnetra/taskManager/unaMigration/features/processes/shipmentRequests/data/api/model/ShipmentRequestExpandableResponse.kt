/*
 * Serializable response that pairs a nullable content-type model with a nullable list of position
 * responses, so callers must handle either being null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ShipmentRequestExpandableResponse(
    val contentType: ShipmentRequestExpandableContentTypeResponse?,
    val positions: List<ShipmentRequestPositionResponse>?,
)
