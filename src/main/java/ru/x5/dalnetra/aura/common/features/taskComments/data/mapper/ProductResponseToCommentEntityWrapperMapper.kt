/*
 * Turns the comment responses of one parent into rows ready for storage, returned as a pair. The
 * first list always holds exactly one ItemCommentEntityWrapper with a CommentEntity per response
 * under the given parentId, even when responses is empty. The second list holds one
 * AttachmentEntitiesWrapper per response, grouping that comment's AttachmentEntity rows under its
 * comment id.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.data.mapper

import kotlinx.datetime.format.DateTimeComponents
import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.CommentEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.AttachmentEntitiesWrapper
import ru.x5.dalnetra.aura.common.features.taskComments.data.api.response.CommentResponse
import ru.x5.dalnetra.aura.common.features.taskComments.data.model.ItemCommentEntityWrapper

/**
 * These are indexes into the space-split author name: "Last First" has the last name at 0 and the
 * first name at 1.
 */
private const val LAST_NAME_POSITION = 0

private const val FIRST_NAME_POSITION = 1

object ProductResponseToCommentEntityWrapperMapper {
    operator fun invoke(
        parentId: String,
        responses: List<CommentResponse>
    ): Pair<List<ItemCommentEntityWrapper>, List<AttachmentEntitiesWrapper>> {
        val attachmentEntitiesWrapper: MutableList<AttachmentEntitiesWrapper> = mutableListOf()
        val itemCommentEntityWrapper: MutableList<ItemCommentEntityWrapper> = mutableListOf()
        // The map also fills attachmentEntitiesWrapper as a side effect, so wrapper i belongs to
        // comment i.
        val commentEntities = responses.map { comment ->
            // Author name comes as "<last name> <first name>"
            val names = comment.author.authorName.split(" ")

            val attachlist = comment.attachments.map {
                AttachmentEntity(
                    parentId = comment.commentId,
                    name = it.name,
                    url = it.url,
                    mimeType = it.mimeType,
                )
            }

            // A wrapper is added even for a comment with no attachments, so every response yields
            // one.
            attachmentEntitiesWrapper.add(
                element = AttachmentEntitiesWrapper(
                    parentId = comment.commentId,
                    attachmentEntities = attachlist
                )
            )

            // A one-word name such as "Admin" gives that word as the last name and a null first
            // name, and words past the second are dropped. If updatedAt is not an ISO date-time
            // with offset, parse throws and the whole call fails. Otherwise the offset is dropped
            // and the clock time is kept as written.
            CommentEntity(
                id = comment.commentId,
                parentId = parentId,
                employeeUserName = comment.author.authorUsername,
                employeePhotoUrl = comment.author.authorPhoto,
                employeeName = comment.author.authorName,
                employeeFirstName = names.getOrNull(FIRST_NAME_POSITION),
                employeeLastName = names.getOrNull(LAST_NAME_POSITION),
                employeePosition = comment.author.authorPosition,
                text = comment.text,
                date = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(comment.updatedAt).toLocalDateTime(),
                isEditable = comment.isEditable
            )
        }
        // This is added after the map, so the wrapper gets the complete list; with no responses it
        // still carries parentId and an empty list.
        itemCommentEntityWrapper.add(
            element = ItemCommentEntityWrapper(
                parentId = parentId,
                commentEntities = commentEntities
            )
        )
        return itemCommentEntityWrapper to attachmentEntitiesWrapper
    }
}
