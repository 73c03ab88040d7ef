/*
 * Converts comment responses from mixed parents into CommentEntity rows plus one
 * AttachmentEntitiesWrapper per response, returned as a pair of lists that line up by index. Each
 * comment picks its own parent, so one call can carry comments for several items and tasks. Author
 * names are split on spaces, and updatedAt is parsed as an ISO date-time with offset.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.data.mapper

import kotlinx.datetime.format.DateTimeComponents
import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.CommentEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.AttachmentEntitiesWrapper
import ru.x5.dalnetra.aura.common.features.taskComments.data.api.response.CommentResponse

/**
 * This is a position in the space-split author name: "Last First" has the last name at 0 and the
 * first name at 1.
 */
private const val LAST_NAME_POSITION = 0

private const val FIRST_NAME_POSITION = 1

object ResponseToCommentEntityWithAttachmentsMapper {
    operator fun invoke(responses: List<CommentResponse>): Pair<List<CommentEntity>, List<AttachmentEntitiesWrapper>> {
        val comments: MutableList<CommentEntity> = mutableListOf()
        val attachmentEntitiesWrapper: MutableList<AttachmentEntitiesWrapper> = mutableListOf()
        // One pass fills both lists, so an empty input returns two empty lists.
        responses.forEach { comment ->
            // Author name comes as "<last name> <first name>"
            val names = comment.author.authorName.split(" ")

            val commentId = comment.commentId
            // Item comments are bound to the item, otherwise to the task
            val parentId = comment.itemId ?: comment.taskId

            // Missing name parts become null through getOrNull. An updatedAt that does not match
            // makes parse throw and aborts the whole call. Otherwise the offset is dropped and the
            // clock time is kept as written.
            comments.add(
                element = CommentEntity(
                    id = commentId,
                    parentId = parentId,
                    employeeUserName = comment.author.authorUsername,
                    employeePhotoUrl = comment.author.authorPhoto,
                    employeeName = comment.author.authorName,
                    employeeFirstName = names.getOrNull(FIRST_NAME_POSITION),
                    employeeLastName = names.getOrNull(LAST_NAME_POSITION),
                    employeePosition = comment.author.authorPosition,
                    text = comment.text,
                    date = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(comment.updatedAt).toLocalDateTime(),
                    isEditable = comment.isEditable,
                )
            )

            // A wrapper is added even when attachments is empty, keeping one wrapper per comment.
            attachmentEntitiesWrapper.add(
                element = AttachmentEntitiesWrapper(
                    parentId = comment.commentId,
                    attachmentEntities = comment.attachments.map {
                        AttachmentEntity(
                            parentId = comment.commentId,
                            name = it.name,
                            url = it.url,
                            mimeType = it.mimeType,
                        )
                    }
                )
            )
        }
        return comments to attachmentEntitiesWrapper
    }
}
