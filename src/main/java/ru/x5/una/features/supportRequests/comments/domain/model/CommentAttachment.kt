package ru.x5.una.features.supportRequests.comments.domain.model

/**
 * Вложение в комментарии
 */
sealed interface CommentAttachment

/**
 * Вложение в комментарии, представленное фотографией
 *
 * @param uri путь к файлу фотографии (имя и тип читаются из файла при отправке)
 */
data class CommentPhotoAttachment(
    val uri: String,
) : CommentAttachment
