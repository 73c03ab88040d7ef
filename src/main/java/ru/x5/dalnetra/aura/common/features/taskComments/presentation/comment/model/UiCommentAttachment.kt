package ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model

/**
 * Sealed, so a `when` over attachments must cover every subtype.
 */
sealed interface UiCommentAttachment

/**
 * A photo attached to a comment, by the uri of its file.
 */
data class UiCommentPhoto(val uri: String) : UiCommentAttachment
