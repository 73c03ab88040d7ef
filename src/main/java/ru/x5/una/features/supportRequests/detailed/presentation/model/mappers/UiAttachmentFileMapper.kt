/*
 * Copies a stored attachment's name, path, MIME type, extension and size into the UI attachment
 * model, one file per call.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.model.mappers

import ru.x5.una.features.attachments.common.domain.model.AttachmentFileInfo
import ru.x5.una.features.attachments.common.ui.model.UiAttachmentFile

internal object UiAttachmentFileMapper :
    (AttachmentFileInfo.InternalAttachmentFileInfo) -> UiAttachmentFile {
    /**
     * Only filename and filePath change names, becoming name and path; the other three fields copy
     * across under the same names.
     */
    override fun invoke(internalAttachmentFileInfo: AttachmentFileInfo.InternalAttachmentFileInfo): UiAttachmentFile =
        UiAttachmentFile(
            name = internalAttachmentFileInfo.filename,
            path = internalAttachmentFileInfo.filePath,
            mimeType = internalAttachmentFileInfo.mimeType,
            extension = internalAttachmentFileInfo.extension,
            size = internalAttachmentFileInfo.size
        )
}
