/*
 * Describes a file attached to a comment; every field is nullable, so any metadata may be missing.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model

data class UiCommentFile(
    val name: String?,
    val path: String?,
    val mimeType: String?,
    val extension: String?,
    val size: Long?,
) : UiCommentAttachment
