/*
 * Holds one comment with its author, timestamp, text, attachments, parent id and whether it can be
 * edited.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.data.model

import kotlinx.datetime.LocalDateTime

data class DataComment(
    val commentId: String,
    val parentId: String,
    val author: DataCommentAuthor,
    val date: LocalDateTime,
    val text: String,
    val attachments: List<DataCommentAttachment>,
    val canBeEdited: Boolean
)
