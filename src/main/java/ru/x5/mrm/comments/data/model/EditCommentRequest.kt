/*
 * Request body for editing a comment on a task, serialized with kotlinx.serialization, where
 * SerialName maps properties such as taskId and itemId to the wire keys task and item_id.
 */
package ru.x5.mrm.comments.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditCommentRequest(
    @SerialName("task")
    val taskId: String,
    @SerialName("item_id")
    val itemId: String?,
    @SerialName("attachments_base64")
    val attachments: List<AttachmentRequest>?,
    @SerialName("attachments_changes")
    val oldAttachments: List<String>?,
    val text: String?,
)
