/*
 * Turns data-layer comments into domain Comment objects, one per input, in the same order.
 * Attachments whose MIME type starts with "image" contribute only their URL to the photos list;
 * the rest become core Attachment objects. Author fields are copied onto each comment.
 */
package ru.x5.mrm.comments.domain.model.mapper

import ru.x5.mrm.comments.data.model.DataComment
import ru.x5.mrm.comments.domain.model.Comment
import ru.x5.mrm.core.model.Attachment

object CommentsFromDataMapper : (List<DataComment>) -> List<Comment> {
    override fun invoke(dataComments: List<DataComment>): List<Comment> {
        return dataComments.map { dataComment ->
            val photos = mutableListOf<String>()
            val attachments = mutableListOf<Attachment>()
            dataComment.attachments.forEach { dataAttachment ->
                if (dataAttachment.mimeType.startsWith("image")) {
                    photos.add(dataAttachment.url)
                } else {
                    // The URL fills both the third and fourth constructor arguments.
                    attachments.add(
                        Attachment(
                            dataAttachment.id,
                            dataAttachment.name,
                            dataAttachment.url,
                            dataAttachment.url,
                            dataAttachment.mimeType
                        )
                    )
                }
            }
            // Arguments are positional, so their order must match Comment's constructor.
            Comment(dataComment.commentId,
                    dataComment.author.username,
                    dataComment.author.photo,
                    dataComment.author.name,
                    dataComment.author.firstName,
                    dataComment.author.lastName,
                    dataComment.author.position,
                    dataComment.date,
                    dataComment.text,
                    photos,
                    attachments,
                    dataComment.canBeEdited)
        }
    }
}
