package ru.x5.una.features.attachments.common.ui.model

/**
 * Форматированное представление объекта файла, поля которого могут содержать NULL
 */
data class UiAttachmentFile(
    val name: String?,
    val path: String?,
    val mimeType: String?,
    val extension: String?,
    val size: Long?,
)
