/*
 * Classifies an attachment by its MIME type and downloads it only when that type is PDF or one of
 * three image formats. It returns the repository's path together with the detected type.
 * Unsupported types return early, before any repository call.
 */
package ru.x5.dalnetra.aura.common.features.attachmentDownload.domain.useCase

import ru.x5.dalnetra.aura.common.features.attachmentDownload.domain.model.AttachmentDownloadResult
import ru.x5.dalnetra.aura.common.features.attachmentDownload.domain.model.SupportedAttachmentType
import ru.x5.dalnetra.aura.common.features.attachmentDownload.domain.repository.AttachmentDownloadRepository

private const val MIMETYPE_PDF = "application/pdf"
private val MIMETYPES_IMAGE = setOf("image/jpeg", "image/png", "image/webp")

class DownloadAttachmentUseCase(
    private val repository: AttachmentDownloadRepository,
) {

    suspend operator fun invoke(
        url: String,
        mimetype: String,
    ): AttachmentDownloadResult {
        val type = getAttachmentType(mimetype)

        // Rejecting first means no download is attempted for unsupported types, e.g. "image/gif".
        if (type == null) {
            return AttachmentDownloadResult.UnsupportedType
        }

        // The caller's original mimetype, not the lowercased form, is passed on.
        val downloadedFilePath = repository.downloadFile(
            url = url,
            mimetype = mimetype,
        )

        return AttachmentDownloadResult.Finished(
            filePath = downloadedFilePath,
            type = type,
        )
    }

    // Matching ignores case but is otherwise exact, so "IMAGE/PNG" gives Image while "image/png;
    // q=1" gives null.
    private fun getAttachmentType(mimetype: String): SupportedAttachmentType? {
        return when {
            mimetype.equals(MIMETYPE_PDF, ignoreCase = true) -> SupportedAttachmentType.Pdf
            mimetype.lowercase() in MIMETYPES_IMAGE -> SupportedAttachmentType.Image
            else -> null
        }
    }
}
