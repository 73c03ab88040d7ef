/*
 * Holds one decoded attachment record; the JSON key "mime" fills mimeType, and the other keys
 * match their property names.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AttachmentResponse(
    val id: String,
    val name: String,
    val url: String,
    @SerialName("mime")
    val mimeType: String,
)
