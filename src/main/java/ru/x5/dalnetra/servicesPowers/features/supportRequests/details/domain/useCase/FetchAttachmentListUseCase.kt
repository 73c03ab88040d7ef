/*
 * Exposes the repository's attachment list lookup as an invokable use case; each returned entry is
 * the metadata that DownloadAttachmentUseCase takes to fetch that file.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.useCase

import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestAttachmentInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.repository.SupportRequestDetailedRepository

class FetchAttachmentListUseCase(private val supportRequestDetailedRepository: SupportRequestDetailedRepository) {

  suspend operator fun invoke(supportRequestId: Long): List<SupportRequestAttachmentInfo> {
    return supportRequestDetailedRepository.fetchAttachmentList(supportRequestId)
  }

}
