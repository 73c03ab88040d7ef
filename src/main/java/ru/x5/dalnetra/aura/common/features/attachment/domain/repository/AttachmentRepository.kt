/*
 * Declares a suspending contract for attachments: one lookup by numeric id and one for file
 * details addressed by a URI string.
 */
package ru.x5.dalnetra.aura.common.features.attachment.domain.repository

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentFileInfo
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentInfo

@Deprecated("")
interface AttachmentRepository {
    suspend fun getOrDownload(attachmentId: Int): AttachmentInfo

    suspend fun getInternalAttachmentFileInfo(uriString: String): AttachmentFileInfo
}
