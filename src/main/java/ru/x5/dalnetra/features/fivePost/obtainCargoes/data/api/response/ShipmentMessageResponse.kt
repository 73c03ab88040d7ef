/*
 * Serializable wrapper whose nullable message property is read from and written to the serial
 * field named value, not message.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShipmentMessageResponse(
    @SerialName("value")
    val message: String?
)
