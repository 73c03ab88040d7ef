/*
 * Builds one domain Comment from a single paged comments-response item, combining it with
 * attachments and a comment count that the caller resolves separately.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model.mapper

import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentFileInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model.CommentsPagedResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.model.Comment

object CommentsResponseMapper {
    operator fun invoke(
        attachments: List<AttachmentFileInfo.InternalAttachmentFileInfo>,
        content: CommentsPagedResponse.CommentsResponseContent,
        commentsCount: Int
    ): Comment {
        return Comment(
            id = content.id,
            text = content.text,
            createTime = Instant.fromEpochMilliseconds(content.createTimestamp)
                .toLocalDateTime(TimeZone.UTC),
            commentFromUser = userComments.any { it.equals(content.type, ignoreCase = true) },
            attachments = attachments,
            commentsCount = commentsCount
        )
    }
}
