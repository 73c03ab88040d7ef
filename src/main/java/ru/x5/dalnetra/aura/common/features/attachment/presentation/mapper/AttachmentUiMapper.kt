/*
 * Maps any AttachmentFileInfo variant to a UiAttachmentFile. The attachment type is resolved from
 * the MIME type.
 */
package ru.x5.dalnetra.aura.common.features.attachment.presentation.mapper

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentFileInfo
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType

@Deprecated(message = "")
object AttachmentUiMapper {

    /**
     * Only the internal variant supplies a path; for other subtypes the as? cast gives null. A
     * missing size becomes 0L.
     */
    operator fun invoke(domain: AttachmentFileInfo): UiAttachmentFile =
        UiAttachmentFile(
            domain.fileName,
            (domain as? AttachmentFileInfo.InternalAttachmentFileInfo)?.filePath,
            domain.mimeType,
            domain.extension,
            domain.size ?: 0L,
            AttachmentType.defineByMimeType(domain.mimeType)
        )

}
