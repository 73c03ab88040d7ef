package ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model

/**
 * Sealed, so a `when` over attachments must cover every subtype.
 */
sealed interface UiCommentAttachment
