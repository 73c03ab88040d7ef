/*
 * Declares the suspend operations for one support request, each keyed by its Long id: reading its
 * details, listing its attachments, downloading one listed attachment and sending a complaint with
 * a reason, text and attachment ids.
 */
package ru.x5.una.features.supportRequests.detailed.domain.repository

import ru.x5.una.features.attachments.common.domain.model.AttachmentFileInfo
import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestAttachmentInfo
import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestComplaintReason
import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestDetailed

internal interface SupportRequestDetailedRepository {
    suspend fun fetchDetailed(supportRequestId: Long): SupportRequestDetailed

    suspend fun fetchAttachmentList(supportRequestId: Long): List<SupportRequestAttachmentInfo>

    /**
     * A null result carries no file, and FetchSupportRequestFullInfoUseCase drops such results
     * from its lists.
     */
    suspend fun downloadAttachment(supportRequestId: Long, supportRequestAttachmentInfo: SupportRequestAttachmentInfo): AttachmentFileInfo.InternalAttachmentFileInfo?

    suspend fun sendComplaint(supportRequestId: Long, reason: SupportRequestComplaintReason, text: String, attachmentIds: List<Int>)
}
