package ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model

/**
 * Информация о прикепленном файле.
 *
 * @param localPath локальное путь прикрепляемого файла.
 * @param contentType тип прикрепляемого файла.
 */
@Deprecated("")
class CommentAttachment(
    val localPath: String,
    val contentType: String,
)
