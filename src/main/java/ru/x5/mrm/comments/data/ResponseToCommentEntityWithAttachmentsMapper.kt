/*
 * Converts a server list of comments, which may belong to different items or tasks, into comment
 * rows and attachment groups, one group per comment. Both lists are filled in one pass in response
 * order, so the attachment group at index i belongs to comment i. Each author's full name is split
 * on spaces into the first and last name columns, and updatedAt is parsed into the stored date.
 */
package ru.x5.mrm.comments.data

import ru.x5.mrm.comments.data.model.CommentResponse
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.CommentEntity
import ru.x5.mrm.database.entities.wrapper.AttachmentEntitiesWrapper

/**
 * Names are read last name first: for "Last First", index 0 is the last name and index 1 the
 * first; a one-word name leaves the first name null.
 */
private const val LAST_NAME_POSITION = 0
private const val FIRST_NAME_POSITION = 1

internal object ResponseToCommentEntityWithAttachmentsMapper :
    (List<CommentResponse>) -> Pair<List<CommentEntity>, List<AttachmentEntitiesWrapper>> {

    private val dateFormatter = createDateFormatter()

    override fun invoke(
        responses: List<CommentResponse>
    ): Pair<List<CommentEntity>, List<AttachmentEntitiesWrapper>> {

        val commentEntities = mutableListOf<CommentEntity>()
        val attachmentEntitiesWrappers = mutableListOf<AttachmentEntitiesWrapper>()

        responses.forEach { commentResponse ->
            val names = commentResponse.author.authorName.split(" ")
            val commentId = commentResponse.commentId

            // The parent is the item id when present, otherwise the task id. The !! on the date
            // throws if the formatter or parse yields null, which ends the whole mapping.
            commentEntities.add(
                CommentEntity(
                    id = commentId,
                    parentId = commentResponse.itemId ?: commentResponse.taskId,
                    employeeUserName = commentResponse.author.authorUsername,
                    employeePhotoUrl = commentResponse.author.authorPhoto,
                    employeeName = commentResponse.author.authorName,
                    employeeFirstName = names.getOrNull(FIRST_NAME_POSITION),
                    employeeLastName = names.getOrNull(LAST_NAME_POSITION),
                    employeePosition = commentResponse.author.authorPosition,
                    text = commentResponse.text,
                    date = dateFormatter.get()!!.parse(commentResponse.updatedAt)!!,
                    isEditable = commentResponse.isEditable
                )
            )

            // Added even for comments without attachments, which keeps both lists the same length.
            attachmentEntitiesWrappers.add(
                AttachmentEntitiesWrapper(
                    parentId = commentId,
                    attachmentEntities = commentResponse.attachments.map { attachmentResponse ->
                        AttachmentEntity(
                            name = attachmentResponse.name,
                            url = attachmentResponse.url,
                            parentId = commentId,
                            mimeType = attachmentResponse.mimeType
                        )
                    }
                )
            )
        }

        return commentEntities to attachmentEntitiesWrappers
    }
}
