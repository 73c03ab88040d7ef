package ru.x5.mrm.database.entities.wrapper

import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.CommentEntity

/**
 * Attachments for this single comment. The list may be empty.
 */
class CommentWithAttachments(
    val commentEntity: CommentEntity,
    val commentAttachmentEntity: List<AttachmentEntity>
)
