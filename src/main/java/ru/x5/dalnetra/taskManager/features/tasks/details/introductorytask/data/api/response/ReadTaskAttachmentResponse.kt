package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response

import kotlinx.serialization.Serializable

/**
 * Класс, представляющий вложение в ответе для чтения задачи.
 *
 * @property id Уникальный идентификатор файла вложения.
 * @property url URL файла для скачивания.
 * @property name Название файла.
 * @property size Размер файла, может отсутствовать.
 * @property format Расширение файла (например, "pdf", "png").
 * @property mimeType MIME-тип файла (например, "application/pdf", "image/jpeg").
 * @property isCover Флаг, указывающий, является ли файл обложкой вложения. `true` если файл является обложкой, иначе `false`.
 */
@Serializable
data class ReadTaskAttachmentResponse(
    val id: String,
    val url: String,
    val name: String,
    val size: Long? = null,
    val format: String,
    val mimeType: String,
    val isCover: Boolean = false,
)
