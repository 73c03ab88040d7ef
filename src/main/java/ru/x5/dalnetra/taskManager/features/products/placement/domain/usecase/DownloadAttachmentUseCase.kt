/*
 * Passes an attachment id to AttachmentRepository.getOrDownload and returns its AttachmentInfo, or
 * null, unchanged, with no mapping of its own.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.domain.usecase

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentInfo
import ru.x5.dalnetra.aura.common.features.attachment.domain.repository.AttachmentRepository

class DownloadAttachmentUseCase(
    private val repository: AttachmentRepository,
) {

    suspend operator fun invoke(attachmentId: Int): AttachmentInfo? {
        return repository.getOrDownload(attachmentId)
    }
}
