package ru.x5.una.features.supportRequests.comments.domain.model

/**
 * Вложение в комментарии
 */
sealed interface CommentAttachment
