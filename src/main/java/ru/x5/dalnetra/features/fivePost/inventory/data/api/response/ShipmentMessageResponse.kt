/*
 * Holds one nullable message string, read from and written under the serialized key "value" rather
 * than "message".
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShipmentMessageResponse(
    @SerialName("value")
    val message: String?,
)
