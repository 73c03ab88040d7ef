/*
 * Implements the support-request details repository by calling two network APIs and turning their
 * responses into domain models through mapper objects. Details and attachment lists come from one
 * API and are mapped straight through. An attachment download fetches the bytes from a second API,
 * saves them to a cache path through the file provider, and then reads the metadata for the saved
 * file from the platform file info. Complaints wrap the caller's text, attachment ids and mapped
 * reason into one request. The act report operation always throws.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.repository

import kotlinx.io.Buffer
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentFileInfo
import ru.x5.dalnetra.platform.core.utils.io.FileInfoPlatform
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.api.DownloadSupportAttachmentApi
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.file.SupportAttachmentFileName
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.SupportRequestDetailedApi
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model.SupportRequestComplaintRequest
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model.mappers.AttachmentResponseMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model.mappers.SupportRequestComplaintReasonMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model.mappers.SupportRequestDetailedResponseMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestAttachmentInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestComplaintReason
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestDetailed
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.repository.SupportRequestDetailedRepository

internal class SupportRequestDetailedRepositoryImpl(
    private val supportRequestDetailedApi: SupportRequestDetailedApi,
    private val downloadSupportAttachmentApi: DownloadSupportAttachmentApi,
    private val fileProvider: FileProvider,
    private val fileInfoPlatform: FileInfoPlatform,
) : SupportRequestDetailedRepository {

    /**
     * The API response goes through the mapper's invoke, and any exception from the API call
     * propagates to the caller.
     */
    override suspend fun fetchDetailed(supportRequestId: Long): SupportRequestDetailed {
        return SupportRequestDetailedResponseMapper(
            supportRequestDetailedApi.fetchDetailed(supportRequestId)
        )
    }

    /**
     * Each response element is mapped on its own in the same order, so an empty response gives an
     * empty list.
     */
    override suspend fun fetchAttachmentList(supportRequestId: Long): List<SupportRequestAttachmentInfo> {
        return supportRequestDetailedApi.fetchAttachmentList(supportRequestId)
            .map(AttachmentResponseMapper::invoke)
    }

    override suspend fun downloadAttachment(
        supportRequestId: Long,
        supportRequestAttachmentInfo: SupportRequestAttachmentInfo,
    ): AttachmentFileInfo.InternalAttachmentFileInfo? {
        // The cache path is built from the attachment id, converted to Int, and its file name, and
        // it is resolved before the download starts.
        val cachePath = SupportAttachmentFileName.buildCachePath(
            supportRequestAttachmentInfo.id.toInt(),
            supportRequestAttachmentInfo.fileName,
        )
        val target = fileProvider.getPath(cachePath)
        // A null download response returns null before any write, so no file is saved in that
        // case.
        val attachmentResponse = downloadSupportAttachmentApi
            .downloadAttachment(supportRequestAttachmentInfo.id.toInt())
            ?: return null
        // The response bytes are copied into a kotlinx-io Buffer because that is what the file
        // provider's save takes.
        val buffer = Buffer().apply { write(attachmentResponse.data) }
        fileProvider.save(buffer, target)
        val targetPathString = target.toString()
        // Every metadata field is read back from the saved path string, so it describes the file
        // on disk, and uri holds that same string.
        return AttachmentFileInfo.InternalAttachmentFileInfo(
            uri = targetPathString,
            filePath = fileInfoPlatform.getFilePath(targetPathString),
            fileName = fileInfoPlatform.getFileName(targetPathString),
            size = fileInfoPlatform.getFileSize(targetPathString),
            mimeType = fileInfoPlatform.getMimeType(targetPathString),
            extension = fileInfoPlatform.getFileExtension(targetPathString),
        )
    }

    /**
     * This throws UnsupportedOperationException for every id, so callers must not rely on it
     * returning.
     */
    override suspend fun downloadActReport(supportRequestId: Long): AttachmentFileInfo.InternalAttachmentFileInfo {
        throw UnsupportedOperationException("downloadActReport is not supported for SAP tickets")
    }

    override suspend fun sendComplaint(
        supportRequestId: Long,
        reason: SupportRequestComplaintReason,
        text: String?,
        attachmentIds: List<Int>,
    ) {
        // A null text and the attachment id list go into the request unchanged, and only the
        // reason is converted to its API form.
        supportRequestDetailedApi.sendSupportRequestComplaint(
            supportRequestId = supportRequestId,
            request = SupportRequestComplaintRequest(
                text = text,
                attachmentIds = attachmentIds,
                reason = SupportRequestComplaintReasonMapper(reason),
            ),
        )
    }
}
