/*
 * Turns any attachment file description into the flat UI model, copying it field by field.
 */
package ru.x5.una.features.attachments.common.ui.model

import ru.x5.una.features.attachments.common.domain.model.AttachmentFileInfo

/**
 * Приводит любой файл к [UiAttachmentFile]; путь заполняется только для внутреннего файла
 */
object UiAttachmentFileMapper : (AttachmentFileInfo) -> UiAttachmentFile {
    /**
     * A safe cast leaves the path null for other file kinds, and a null size becomes 0, so the
     * size here is never null.
     */
    override fun invoke(fileInfo: AttachmentFileInfo) = UiAttachmentFile(
        name = fileInfo.filename,
        path = (fileInfo as? AttachmentFileInfo.InternalAttachmentFileInfo)?.filePath,
        mimeType = fileInfo.mimeType,
        extension = fileInfo.extension,
        size = fileInfo.size ?: 0,
    )
}
