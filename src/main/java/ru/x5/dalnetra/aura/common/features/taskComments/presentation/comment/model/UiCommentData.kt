/*
 * Models one comment for display, with its author, time, optional text, photo strings and
 * attachments, serializable through kotlinx.serialization.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData

/**
 * Only id, author and date must be given; text defaults to null, both lists to empty, both flags
 * to false.
 */
@Serializable
data class UiCommentData(
    val id: String,
    val author: Author,
    val date: LocalDateTime,
    val text: String? = null,
    val photos: List<String> = emptyList(),
    val attachments: List<UiAttachmentItemData>  = emptyList(),
    val isEditable: Boolean = false,
    val isUserComment: Boolean = false
) {
    /**
     * Every author field is nullable without a default, so each must be passed, even as null.
     */
    @Serializable
    data class Author(
        val photoUrl: String?,
        val name: String?,
        val username: String?,
        val firstName: String?,
        val lastName: String?
    )
}
