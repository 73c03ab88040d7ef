/*
 * Shipment message decoded from JSON, whose text is read from the "value" key and may be null.
 */
package ru.x5.dalnetra.features.fivePost.status.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ShipmentMessageResponse(
    @SerialName("value") val message: String?,
)
