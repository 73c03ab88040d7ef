/*
 * Converts an internal attachment's domain info into a UiAttachmentFile. The attachment type is
 * derived from the MIME type.
 */
package ru.x5.dalnetra.aura.common.features.attachment.presentation.mapper

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentFileInfo
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType

object AttachmentInternalUiMapper {

    /**
     * Uses the domain path as is. A missing size becomes 0L.
     */
    operator fun invoke(domain: AttachmentFileInfo.InternalAttachmentFileInfo): UiAttachmentFile =
        UiAttachmentFile(
            domain.fileName,
            domain.filePath,
            domain.mimeType,
            domain.extension,
            domain.size ?: 0L,
            AttachmentType.defineByMimeType(domain.mimeType)
        )

}
