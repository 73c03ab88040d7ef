/*
 * Declares the suspend operations that the details use cases delegate to, each keyed by the
 * support request's Long id: loading details and attachment metadata, downloading files, and
 * sending a complaint.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.repository

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentFileInfo.InternalAttachmentFileInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestAttachmentInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestComplaintReason
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestDetailed

interface SupportRequestDetailedRepository {

  suspend fun fetchDetailed(supportRequestId: Long): SupportRequestDetailed

  suspend fun fetchAttachmentList(supportRequestId: Long): List<SupportRequestAttachmentInfo>

  /**
   * The return type is nullable here, unlike downloadActReport, so callers must handle a missing
   * file.
   */
  suspend fun downloadAttachment(
    supportRequestId: Long,
    supportRequestAttachmentInfo: SupportRequestAttachmentInfo
  ): InternalAttachmentFileInfo?

  suspend fun downloadActReport(supportRequestId: Long): InternalAttachmentFileInfo

  /**
   * The complaint text is optional, and attachmentIds are Int values, unlike the Long request id.
   */
  suspend fun sendComplaint(
    supportRequestId: Long,
    reason: SupportRequestComplaintReason,
    text: String?,
    attachmentIds: List<Int>
  )
}
