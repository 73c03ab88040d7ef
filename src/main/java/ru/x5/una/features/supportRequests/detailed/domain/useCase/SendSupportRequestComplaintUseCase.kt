/*
 * Sends a complaint about a support request. It first uploads the photos and attachments through
 * the creation repository, then passes the returned attachment ids, the reason and the comment to
 * the detailed repository.
 */
package ru.x5.una.features.supportRequests.detailed.domain.useCase

import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestAttachment
import ru.x5.una.features.supportRequests.creation.domain.repository.CreateSupportRequestRepository
import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestComplaintReason
import ru.x5.una.features.supportRequests.detailed.domain.repository.SupportRequestDetailedRepository

internal class SendSupportRequestComplaintUseCase(
    private val repository: SupportRequestDetailedRepository,
    private val creationRepository: CreateSupportRequestRepository
) {

    suspend operator fun invoke(
        supportRequestId: Long,
        reason: SupportRequestComplaintReason,
        comment: String?,
        photos: List<String>,
        attachments: List<SupportRequestAttachment>
    ) {
        // Uploading comes first because the complaint needs the ids; if createAttachments throws,
        // sendComplaint is never reached.
        val attachmentIds = creationRepository.createAttachments(photos, attachments)
        // orEmpty replaces a null comment, so the repository always gets a non-null text.
        repository.sendComplaint(
            supportRequestId = supportRequestId,
            reason = reason,
            text = comment.orEmpty(),
            attachmentIds = attachmentIds
        )
    }

}
