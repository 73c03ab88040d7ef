/*
 * Forwards an attachment download to the repository as an invokable use case, passing both the
 * request id and the chosen attachment's metadata unchanged.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.useCase

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentFileInfo.InternalAttachmentFileInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestAttachmentInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.repository.SupportRequestDetailedRepository

class DownloadAttachmentUseCase(
  private val supportRequestDetailedRepository: SupportRequestDetailedRepository
) {

  suspend operator fun invoke(
    supportRequestId: Long,
    supportRequestAttachmentInfo: SupportRequestAttachmentInfo
  ): InternalAttachmentFileInfo? {
    // The nullable result from the repository is returned as is, so callers must handle the null
    // case themselves.
    return supportRequestDetailedRepository.downloadAttachment(supportRequestId, supportRequestAttachmentInfo)
  }
}
