package ru.x5.dalnetra.aura.common.features.taskComments.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO ответа API (данные) для комментария задачи.
 */
@Serializable
data class CommentResponse(
    @SerialName("id")
    val commentId: String,
    @SerialName("task")
    val taskId: String,
    @SerialName("item")
    val itemId: String? = null,
    @SerialName("author")
    val author: AuthorResponse,
    @SerialName("updated_at")
    val updatedAt: String,
    @SerialName("can_edit")
    val isEditable: Boolean,
    @SerialName("text")
    val text: String,
    @SerialName("attachments")
    val attachments: List<AttachmentResponse>,
)
