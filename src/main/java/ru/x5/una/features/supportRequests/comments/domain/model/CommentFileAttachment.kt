package ru.x5.una.features.supportRequests.comments.domain.model

/**
 * Вложение в комментарии, представленное файлом
 *
 * @param uri URI файла
 * @param name Имя файла
 * @param mimeType Mime-type (тип содержимого)
 */
internal data class CommentFileAttachment(
    val uri: String,
    val name: String?,
    val mimeType: String?,
) : CommentAttachment
