/*
 * Wraps the repository's act report download in an invokable use case that passes the request id
 * straight through and returns the non-null file info unchanged.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.useCase

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentFileInfo.InternalAttachmentFileInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.repository.SupportRequestDetailedRepository

class DownloadActReportUseCase(
  private val supportRequestDetailedRepository: SupportRequestDetailedRepository
) {

  suspend operator fun invoke(supportRequestId: Long): InternalAttachmentFileInfo {
    return supportRequestDetailedRepository.downloadActReport(supportRequestId)
  }
}
