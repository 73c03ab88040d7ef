/*
 * Serializable body for editing a task comment: task and item ids, new attachments, a list of
 * attachment strings, and text.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys differ from the Kotlin names, for example oldAttachments is serialized as
 * attachments_changes.
 */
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
    val text: String?
)
