/*
 * Returns attachment info for a numeric id by delegating to the attachment repository's
 * getOrDownload; nothing is caught, so any exception from that call reaches the caller.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.domain.repository

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentInfo
import ru.x5.dalnetra.aura.common.features.attachment.domain.repository.AttachmentRepository

@Deprecated("")
class GetOrDownloadAttachmentUseCase(private val attachmentRepository: AttachmentRepository) {
    suspend operator fun invoke(attachmentId: Int): AttachmentInfo {
        return attachmentRepository.getOrDownload(attachmentId)
    }
}
