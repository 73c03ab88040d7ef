/*
 * Decodes a JSON reply with one text message, which may arrive as JSON null.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryObtainRejectResponse(
    @SerialName("message")
    val message: String?
)
