package ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model

/**
 * Описание вложения в комментарии к заданию.
 *
 * @param path путь к файлу.
 * @param name наименование файла.
 * @param mimeType тип прикрепляемого файла.
 */
@Deprecated("")
data class TaskCommentAttachment(
    val path: String,
    val name: String?,
    val mimeType: String?,
)
