/*
 * Delegates by attachment id to the repository's getOrDownload and returns its AttachmentInfo. It
 * suspends, so it must be called from a coroutine.
 */
package ru.x5.mrm.planogram.placement.domain

import ru.x5.mrm.core.data.AttachmentInfo
import ru.x5.mrm.domain.attachment.AttachmentRepository

class DownloadAttachmentUseCase(private val repository: AttachmentRepository) {

    suspend operator fun invoke(attachmentId: Int): AttachmentInfo = repository.getOrDownload(attachmentId)
}
