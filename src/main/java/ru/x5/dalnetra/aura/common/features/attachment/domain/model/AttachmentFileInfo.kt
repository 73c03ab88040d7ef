/*
 * Describes a file that is either local or remote: the sealed base carries optional name, size,
 * MIME type and extension, and each data subclass adds where the file lives.
 */
package ru.x5.dalnetra.aura.common.features.attachment.domain.model

@Deprecated("")
sealed class AttachmentFileInfo(
    open val fileName: String?,
    open val size: Long? = null,
    open val mimeType: String? = null,
    open val extension: String? = null
) {
    /**
     * Local variant addressed by a uri string plus an optional file path; its overrides pass the
     * same values to the base constructor, so base-typed reads see them.
     */
    data class InternalAttachmentFileInfo(
        val uri: String,
        val filePath: String?,
        override val fileName: String?,
        override val size: Long? = null,
        override val mimeType: String? = null,
        override val extension: String? = null
    ) : AttachmentFileInfo(fileName, size, mimeType, extension)
    
    /**
     * Remote variant addressed by url; as a data class, its equality covers url and the four
     * metadata fields.
     */
    data class ExternalAttachmentFileInfo(
        val url: String,
        override val fileName: String?,
        override val size: Long? = null,
        override val mimeType: String? = null,
        override val extension: String? = null
    ) : AttachmentFileInfo(fileName, size, mimeType, extension)
}
