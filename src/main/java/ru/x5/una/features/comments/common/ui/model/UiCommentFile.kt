/*
 * Nullable UI description of a file attached to a comment.
 */
package ru.x5.una.features.comments.common.ui.model

data class UiCommentFile(
    val name: String?,
    val path: String?,
    val mimeType: String?,
    val extension: String?,
    val size: Long?,
) : UiCommentAttachment
