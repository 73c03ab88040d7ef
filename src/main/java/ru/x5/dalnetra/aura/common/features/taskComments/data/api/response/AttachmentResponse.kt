/*
 * Attachment entry in a task-comments response: the JSON key mime fills mimeType, and name, url
 * and mime have no defaults, so each is required.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AttachmentResponse(
    val name: String,
    val url: String,
    @SerialName("mime")
    val mimeType: String
)
