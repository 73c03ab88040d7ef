package ru.x5.mrm.comments.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Тело запроса отправки комментария
 */
@Serializable
data class SendCommentRequest(
    @SerialName("task")
    val taskId: String,

    @SerialName("item")
    val itemId: String?,

    @SerialName("attachments_base64")
    val attachments: List<AttachmentRequest>?,

    val text: String?
)
