/*
 * Serializable request body whose only content is a session identifier.
 */
package ru.x5.dalnetra.features.fivePost.shipment.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class ShipmentInfoExcludeCargoesRequest(
    val sessionId: String,
)
