package ru.x5.dalnetra.aura.common.features.taskComments.data.mapper

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.Attachment
import ru.x5.dalnetra.aura.common.features.taskComments.data.model.DataComment
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model.Comment

object CommentsFromDataMapper {

    /**
     * One Comment per DataComment, in input order; an empty list gives an empty list.
     */
    operator fun invoke(dataComments: List<DataComment>): List<Comment> {
        return dataComments.map { dataComment ->
            val photoUrl: MutableList<String> = mutableListOf()
            val attachments: MutableList<Attachment> = mutableListOf()

            // Images go to the photo list, everything else is kept as a file attachment
            dataComment.attachments.forEach { attachment ->
                if (attachment.mimeType.startsWith("image")) {
                    // The prefix check is case-sensitive, so only lower-case "image..." types
                    // become photos, and for them only the URL is kept.
                    photoUrl.add(attachment.url)
                } else {
                    // path also gets the server URL, so both are equal after mapping.
                    attachments.add(
                        Attachment(
                            id = attachment.id,
                            name = attachment.name,
                            url = attachment.url,
                            path = attachment.url,
                            type = attachment.mimeType
                        )
                    )
                }
            }
            // employeeName takes author.name, which the response mappers fill with the whole author
            // name string.
            Comment(
                id = dataComment.commentId,
                employeeUserName = dataComment.author.username,
                employeePhotoUrl = dataComment.author.photo,
                employeeFirstName = dataComment.author.firstName,
                employeeLastName = dataComment.author.lastName,
                employeeName = dataComment.author.name,
                employeePosition = dataComment.author.position,
                date = dataComment.date,
                text = dataComment.text,
                photos = photoUrl,
                attachments = attachments,
                isEditable = dataComment.canBeEdited
            )
        }
    }
}
