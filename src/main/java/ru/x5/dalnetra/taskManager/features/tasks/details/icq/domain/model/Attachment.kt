package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

/**
 * Вложение ICQ-задачи.
 */
data class Attachment(
    val url: String,
    val name: String,
    val format: String?,
    val mimeType: String?,
    val size: Long?,
    val sortOrder: Int,
)
