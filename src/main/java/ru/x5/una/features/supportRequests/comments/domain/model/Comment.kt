/*
 * Immutable value for one support-request comment with its text, creation time, user-authored
 * flag, internal attachments and a count.
 */
package ru.x5.una.features.supportRequests.comments.domain.model

import java.time.LocalDateTime

import ru.x5.una.features.attachments.common.domain.model.AttachmentFileInfo

data class Comment(
    val id: Int,
    val text: String,
    val createTime: LocalDateTime,
    val commentFromUser: Boolean,
    val attachments: List<AttachmentFileInfo.InternalAttachmentFileInfo>,
    val commentsCount: Int,
)
