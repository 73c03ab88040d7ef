/*
 * Request body for sending a task comment: the IDs are sent under the keys task and item,
 * attachments under attachments_base64, and every field except taskId may be null.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendCommentRequest(
    @SerialName("task")
    val taskId: String,
    @SerialName("item")
    val itemId: String?,
    @SerialName("attachments_base64")
    val attachments: List<AttachmentRequest>?,
    val text: String?,
)
