/*
 * Immutable comment record holding its text, creation time, a user-authorship flag, internal
 * attachments and a comments count.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentFileInfo

data class Comment(
    val id: Int,
    val text: String,
    val createTime: LocalDateTime,
    val commentFromUser: Boolean,
    val attachments: List<AttachmentFileInfo.InternalAttachmentFileInfo>,
    val commentsCount: Int
)
