package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.useCase

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestAttachment
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.repository.CreateSupportRequestRepository
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestComplaintReason
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.repository.SupportRequestDetailedRepository

class SendSupportRequestComplaintUseCase(
    private val repository: SupportRequestDetailedRepository,
    private val creationRepository: CreateSupportRequestRepository,
) {

    /**
     * A null comment is passed on unchecked, so any validation is left to the repositories.
     */
    suspend operator fun invoke(
        supportRequestId: Long,
        reason: SupportRequestComplaintReason,
        comment: String?,
        photos: List<String>,
        attachments: List<SupportRequestAttachment>,
    ) {
        // Upload photos and attachments first, then send the complaint with the resulting ids
        val attachmentIds = creationRepository.createAttachments(photos, attachments)
        // If createAttachments throws, this call is never reached, so no complaint is sent and the
        // exception goes to the caller.
        repository.sendComplaint(supportRequestId, reason, comment, attachmentIds)
    }

}
