/*
 * Serializable wrapper whose nullable message property is stored under the serialized key "value"
 * instead of its own name.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShipmentMessageResponse(
    @SerialName("value") val message: String?
)
