/*
 * Decodes one attachment with kotlinx.serialization, reading mime_type and sort_order from
 * snake_case keys; no field has a default value, and none may be null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.response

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
