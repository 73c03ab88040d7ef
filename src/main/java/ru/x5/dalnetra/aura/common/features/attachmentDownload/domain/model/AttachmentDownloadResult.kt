/*
 * Result of an attachment download: a file path with its type, or an unsupported-type rejection.
 */
package ru.x5.dalnetra.aura.common.features.attachmentDownload.domain.model

sealed interface AttachmentDownloadResult {
    data class Finished(val filePath: String, val type: SupportedAttachmentType) : AttachmentDownloadResult
    data object UnsupportedType : AttachmentDownloadResult
}
