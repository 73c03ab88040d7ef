/*
 * Turns a server list of comments that all belong to one parent into database entities: the
 * comment rows grouped under that parent, plus one attachment group per comment. Both are built in
 * the same pass in response order, so the attachment group at index i belongs to comment i. The
 * author's full name is split on spaces into the first and last name columns, and updatedAt is
 * parsed into the stored date.
 */
package ru.x5.mrm.comments.data

import ru.x5.mrm.comments.data.model.CommentResponse
import ru.x5.mrm.comments.data.model.ItemCommentEntityWrapper
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.CommentEntity
import ru.x5.mrm.database.entities.wrapper.AttachmentEntitiesWrapper

/**
 * The full name is read last name first: for "Last First Middle", index 0 gives the last name and
 * index 1 the first name; any further words are dropped.
 */
private const val LAST_NAME_POSITION = 0
private const val FIRST_NAME_POSITION = 1

internal object ProductResponseToCommentEntityWrapperMapper :
    (String, List<CommentResponse>) -> Pair<List<ItemCommentEntityWrapper>, List<AttachmentEntitiesWrapper>> {

    private val dateFormatter = createDateFormatter()

    override fun invoke(
        parentId: String,
        responses: List<CommentResponse>
    ): Pair<List<ItemCommentEntityWrapper>, List<AttachmentEntitiesWrapper>> {

        // Filled as a side effect inside the map below, with one wrapper per comment even when it
        // has no attachments.
        val attachmentEntitiesWrappers = mutableListOf<AttachmentEntitiesWrapper>()

        val commentEntities = responses.map { commentResponse ->

            val names = commentResponse.author.authorName.split(" ")
            val commentId = commentResponse.commentId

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

            // Every comment gets the parentId argument, not any item or task id from the response.
            // The !! on the date throws if the formatter or parse yields null, which aborts the
            // whole mapping.
            CommentEntity(
                id = commentId,
                parentId = parentId,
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
        }

        // Always a one-element list; when responses is empty it holds an empty comment list.
        return ArrayList<ItemCommentEntityWrapper>().apply {
            add(
                ItemCommentEntityWrapper(
                    parentId = parentId,
                    commentEntities = commentEntities
                )
            )
        } to attachmentEntitiesWrappers
    }
}
