/*
 * Deserializes the "value" key of a JSON object into a nullable shipment message.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShipmentMessageResponse(
    @SerialName("value")
    val message: String?
)
