/*
 * Plain comment model holding a java.util.Date timestamp and an edit flag, with no serialization
 * annotations.
 */
package ru.x5.mrm.comments.data.model

import java.util.Date

data class DataComment(
    val commentId: String,
    val parentId: String,
    val author: DataCommentAuthor,
    val date: Date,
    val text: String,
    val attachments: List<DataCommentAttachment>,
    val canBeEdited: Boolean
)
