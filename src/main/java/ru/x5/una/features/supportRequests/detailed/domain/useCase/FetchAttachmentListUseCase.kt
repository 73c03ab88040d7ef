/*
 * Forwards a request id to the repository and returns its attachment descriptions as given, both
 * the request's own files and those flagged isSolution.
 */
package ru.x5.una.features.supportRequests.detailed.domain.useCase

import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestAttachmentInfo
import ru.x5.una.features.supportRequests.detailed.domain.repository.SupportRequestDetailedRepository

internal class FetchAttachmentListUseCase(
    private val supportRequestDetailedRepository: SupportRequestDetailedRepository
) {
    suspend operator fun invoke(supportRequestId: Long): List<SupportRequestAttachmentInfo> = supportRequestDetailedRepository.fetchAttachmentList(supportRequestId)
}
