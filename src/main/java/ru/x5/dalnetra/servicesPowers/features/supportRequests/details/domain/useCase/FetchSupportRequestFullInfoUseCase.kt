/*
 * Builds the full detail view of one support request by calling four injected use cases in turn:
 * the detailed record, the last comment, the attachment list, and then a download for each
 * attachment. Only the last-comment call is wrapped in a Result, so a failure in any other call
 * reaches the caller. Attachments are split by their isSolution flag into request and resolution
 * lists.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.useCase

import co.touchlab.kermit.Logger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentFileInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestDetailedFullInfo

internal class FetchSupportRequestFullInfoUseCase(
    private val fetchSupportRequestDetailedUseCase: FetchSupportRequestDetailedUseCase,
    private val fetchSupportRequestLastCommentUseCase: FetchSupportRequestLastCommentUseCase,
    private val fetchAttachmentListUseCase: FetchAttachmentListUseCase,
    private val downloadAttachmentUseCase: DownloadAttachmentUseCase,
) {

    suspend operator fun invoke(
        supportRequestId: Long,
    ): SupportRequestDetailedFullInfo {
        // This call runs first and is not guarded, so an exception here stops the method before
        // any comment or attachment is requested.
        val supportRequestDetailed = fetchSupportRequestDetailedUseCase(supportRequestId)
        // A failed last comment request is kept as a failed Result; cancellation is still propagated
        val lastComment = runCatching {
            fetchSupportRequestLastCommentUseCase(supportRequestId)
        }.onFailure {
            Logger.e(
                messageString = "",
                throwable = it,
            )
            if (it is CancellationException) {
                // ensureActive rethrows only if this coroutine is itself cancelled; a
                // CancellationException thrown while the coroutine is still active stays stored in
                // lastComment as a failure.
                coroutineContext.ensureActive()
            }
        }

        val (supportRequestAttachments, resolutionAttachments) = getAttachments(
            supportRequestId,
        )

        return SupportRequestDetailedFullInfo(
            supportRequestDetailed = supportRequestDetailed,
            lastComment = lastComment,
            supportRequestAttachments = supportRequestAttachments,
            resolutionAttachments = resolutionAttachments,
        )
    }

    /**
     * Both filters walk the same fetched list, so each attachment goes to exactly one side.
     * Downloads run one at a time, request attachments first, and null results are dropped:
     * entries flagged false, true, false, where one false-flagged download returns null, give
     * lists of one and one.
     */
    private suspend fun getAttachments(
        supportRequestId: Long,
    ): Pair<List<AttachmentFileInfo.InternalAttachmentFileInfo>, List<AttachmentFileInfo.InternalAttachmentFileInfo>> {
        val attachmentInfoList = fetchAttachmentListUseCase(
            supportRequestId = supportRequestId,
        )

        val supportRequestAttachments = attachmentInfoList
            .filter { attachmentInfo -> !attachmentInfo.isSolution }
            .mapNotNull { supportRequestAttachmentInfo ->
                downloadAttachmentUseCase(
                    supportRequestId = supportRequestId,
                    supportRequestAttachmentInfo = supportRequestAttachmentInfo,
                )
            }

        val resolutionAttachments = attachmentInfoList
            .filter { attachmentInfo -> attachmentInfo.isSolution }
            .mapNotNull { supportRequestSolutionAttachmentInfo ->
                downloadAttachmentUseCase(
                    supportRequestId = supportRequestId,
                    supportRequestAttachmentInfo = supportRequestSolutionAttachmentInfo,
                )
            }

        // The first element holds the non-solution attachments, which matches the destructuring
        // order in invoke.
        return supportRequestAttachments to resolutionAttachments
    }
}
