package ru.x5.una.features.attachments.common.domain.model

/**
 * Информация о прикрепленном файле
 *
 * @property filename имя файла
 * @property size размер файла
 * @property mimeType тип файла
 * @property extension расширение файла
 */
sealed class AttachmentFileInfo(
    open val filename: String?,
    open val size: Long? = null,
    open val mimeType: String? = null,
    open val extension: String? = null
) {

    /**
     * Данные о внутреннем файле вложения
     */
    data class InternalAttachmentFileInfo(
        val uri: String,
        val filePath: String?,
        override val filename: String?,
        override val size: Long? = null,
        override val mimeType: String? = null,
        override val extension: String? = null
    ) : AttachmentFileInfo(filename, size, mimeType, extension)

    /**
     * Данные о внешнем файле вложения
     *
     * @property url URL файла
     */
    data class ExternalAttachmentFileInfo(
            val url: String,
            override val filename: String?,
            override val size: Long? = null,
            override val mimeType: String? = null,
            override val extension: String? = null
    ) : AttachmentFileInfo(filename, size, mimeType, extension)
}
