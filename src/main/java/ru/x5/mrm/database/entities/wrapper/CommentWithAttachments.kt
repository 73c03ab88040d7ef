/*
 * Room embeds a comment and loads the attachment rows whose parent_id equals the comment's id.
 * This class is nested inside the task item view.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.CommentEntity

class CommentWithAttachments(
    @Embedded
    val commentEntity: CommentEntity,
    @Relation(parentColumn = "id", entityColumn = "parent_id")
    val commentAttachmentEntity: List<AttachmentEntity>
)
