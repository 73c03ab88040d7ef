/*
 * Decodes one attachment from JSON via kotlinx.serialization; the mime_type and sort_order keys
 * map to camelCase properties, and no field has a default or may be null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AttachmentResponse(
    val url: String,
    val name: String,
    val format: String,
    @SerialName("mime_type")
    val mimeType: String,
    @SerialName("sort_order")
    val sortOrder: Int
)
