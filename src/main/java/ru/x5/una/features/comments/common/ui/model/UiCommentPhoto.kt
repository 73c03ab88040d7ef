package ru.x5.una.features.comments.common.ui.model

/**
 * Фото, приложенное к комментарию (по его uri)
 */
data class UiCommentPhoto(val uri: String) : UiCommentAttachment
