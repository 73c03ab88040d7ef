/*
 * Maps an internal attachment file into the UI model. It needs no cast because the input type
 * exposes the file path directly.
 */
package ru.x5.una.features.attachments.common.ui.model

import ru.x5.una.features.attachments.common.domain.model.AttachmentFileInfo

/**
 * Приводит внутренний файл к [UiAttachmentFile]
 */
object UiAttachmentInternalFileMapper : (AttachmentFileInfo.InternalAttachmentFileInfo) -> UiAttachmentFile {
    /**
     * A null size is replaced by 0, the same way the general mapper does it.
     */
    override fun invoke(fileInfo: AttachmentFileInfo.InternalAttachmentFileInfo) = UiAttachmentFile(
        name = fileInfo.filename,
        path = fileInfo.filePath,
        mimeType = fileInfo.mimeType,
        extension = fileInfo.extension,
        size = fileInfo.size ?: 0,
    )
}
