/*
 * Describes one comment decoded from JSON, mapping keys such as updated_at and can_edit onto
 * Kotlin property names.
 */
package ru.x5.mrm.comments.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the item key is absent, itemId decodes as null.
 */
@Serializable
data class CommentResponse(
    @SerialName("id") val commentId: String,
    @SerialName("task") val taskId: String,
    @SerialName("item") val itemId: String? = null,
    val author: AuthorResponse,
    @SerialName("updated_at") val updatedAt: String,
    @SerialName("can_edit") val isEditable: Boolean,
    val text: String,
    val attachments: List<AttachmentResponse>
)
