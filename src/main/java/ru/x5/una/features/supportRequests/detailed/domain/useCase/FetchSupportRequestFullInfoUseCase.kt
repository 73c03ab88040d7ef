/*
 * Builds the full view of a support request from the detail fetch, the last-comment fetch and an
 * attachment step, run one after another, then packs the four results together. The attachment
 * step fetches the list once, splits it by isSolution and downloads each entry in turn.
 */
package ru.x5.una.features.supportRequests.detailed.domain.useCase

import ru.x5.una.features.attachments.common.domain.model.AttachmentFileInfo
import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestDetailedFullInfo

internal class FetchSupportRequestFullInfoUseCase(
    private val fetchSupportRequestDetailedUseCase: FetchSupportRequestDetailedUseCase,
    private val fetchSupportRequestLastCommentUseCase: FetchSupportRequestLastCommentUseCase,
    private val fetchAttachmentListUseCase: FetchAttachmentListUseCase,
    private val downloadAttachmentUseCase: DownloadAttachmentUseCase
    ) {
    /**
     * An exception from any step propagates, so no partial result is ever returned.
     */
    suspend operator fun invoke(supportRequestId: Long): SupportRequestDetailedFullInfo {
        val supportRequestDetailed = fetchSupportRequestDetailedUseCase(supportRequestId)
        val lastComment = fetchSupportRequestLastCommentUseCase(supportRequestId)
        val (supportRequestAttachments, resolutionAttachments) = getAttachments(supportRequestId)

        return SupportRequestDetailedFullInfo(
            supportRequestDetailed,
            lastComment,
            supportRequestAttachments,
            resolutionAttachments
        )
    }

    /**
     * First list holds the request's own files, second the solution files, each in list order; a
     * null download is left out, e.g. three solution entries with one null download give two
     * files.
     */
    private suspend fun getAttachments(supportRequestId: Long): Pair<List<AttachmentFileInfo.InternalAttachmentFileInfo>, List<AttachmentFileInfo.InternalAttachmentFileInfo>> {
        val attachmentInfoList = fetchAttachmentListUseCase(supportRequestId)

        val onlySupportRequestAttachments = attachmentInfoList.filter { !it.isSolution }
        val supportRequestAttachments =  onlySupportRequestAttachments.map {
            // Downloads run sequentially, one suspend call per entry.
            downloadAttachmentUseCase(supportRequestId, it)
        }.filterNotNull()

        val onlyResolutionAttachments = attachmentInfoList.filter { it.isSolution }
        val resolutionAttachments = onlyResolutionAttachments.map {
            downloadAttachmentUseCase(supportRequestId, it)
        }.filterNotNull()

        return supportRequestAttachments to resolutionAttachments
    }
}
