/*
 * Pairs one comment row with its attachment rows. The list name is singular, but it holds any
 * number of rows.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.CommentEntity

@Deprecated("")
class CommentWithAttachments(
    val commentEntity: CommentEntity,
    val commentAttachmentEntity: List<AttachmentEntity>,
)
