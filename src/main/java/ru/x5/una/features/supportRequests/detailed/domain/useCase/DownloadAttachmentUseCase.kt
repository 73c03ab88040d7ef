/*
 * Passes a request id and one attachment description straight to the repository download and
 * returns its result unchanged.
 */
package ru.x5.una.features.supportRequests.detailed.domain.useCase

import ru.x5.una.features.attachments.common.domain.model.AttachmentFileInfo
import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestAttachmentInfo
import ru.x5.una.features.supportRequests.detailed.domain.repository.SupportRequestDetailedRepository

internal class DownloadAttachmentUseCase(
    private val supportRequestDetailedRepository: SupportRequestDetailedRepository
) {
    /**
     * Null passes through as is; FetchSupportRequestFullInfoUseCase filters nulls out, so here a
     * null never raises an error.
     */
    suspend operator fun invoke(
        supportRequestId: Long,
        supportRequestAttachmentInfo: SupportRequestAttachmentInfo
    ): AttachmentFileInfo.InternalAttachmentFileInfo? =
        supportRequestDetailedRepository.downloadAttachment(
            supportRequestId = supportRequestId,
            supportRequestAttachmentInfo = supportRequestAttachmentInfo
        )

}
