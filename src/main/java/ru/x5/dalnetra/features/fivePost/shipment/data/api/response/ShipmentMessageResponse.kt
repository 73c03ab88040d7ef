/*
 * Deserializes a JSON object, mapping its "value" key to a nullable message string.
 */
package ru.x5.dalnetra.features.fivePost.shipment.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShipmentMessageResponse(
    @SerialName("value")
    val message: String?,
)
