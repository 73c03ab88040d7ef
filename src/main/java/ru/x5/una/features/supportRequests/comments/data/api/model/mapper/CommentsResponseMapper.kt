/*
 * Turns one entry from the paged comments response into a domain Comment. It combines the entry
 * with attachments and a comment count that the caller has already worked out.
 */
package ru.x5.una.features.supportRequests.comments.data.api.model.mapper

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

import ru.x5.una.features.attachments.common.domain.model.AttachmentFileInfo.InternalAttachmentFileInfo
import ru.x5.una.features.supportRequests.comments.data.api.model.CommentsPagedResponse.CommentsResponseContent
import ru.x5.una.features.supportRequests.comments.domain.model.Comment

/**
 * Type values that mark a comment as written by the user. The check ignores case, so
 * "comment_from_user" also counts.
 */
private val userComments = listOf(
    "COMMENT_FROM_USER",
    "RETURN_TO_WORK_PROBLEM_NOT_SOLVED",
    "RETURN_TO_WORK_DECISION_UNCLEAR",
)

object CommentsResponseMapper : Function3<List<InternalAttachmentFileInfo>, CommentsResponseContent, Int, Comment> {
    override fun invoke(attachments: List<InternalAttachmentFileInfo>, content: CommentsResponseContent, commentsCount: Int): Comment =
        with(content) {
            // The epoch-millisecond timestamp is read as UTC wall-clock time with no zone shift,
            // so 0 becomes 1970-01-01T00:00. A type missing from userComments gives
            // commentFromUser false.
            Comment(
                id = id,
                text = text,
                createTime = LocalDateTime.ofInstant(
                    Instant.ofEpochMilli(createTimestamp),
                    ZoneOffset.UTC,
                ),
                commentFromUser = userComments.any { it.equals(content.type, ignoreCase = true) },
                attachments = attachments,
                commentsCount = commentsCount,
            )
        }
}
