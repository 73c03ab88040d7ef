/*
 * Backs the support-request detail screen's data with the remote API and a local file cache.
 * Details and attachment lists are fetched and turned into domain models by the mappers.
 * Complaints are built into a request model, with the reason mapped, and then sent.
 * downloadAttachment cleans the file name, reuses a cached file that is not empty or else writes
 * the downloaded bytes, then describes the file with a URI and a MIME type guessed from its
 * extension.
 */
package ru.x5.una.features.supportRequests.detailed.data.repository

import android.net.Uri
import android.webkit.MimeTypeMap
import ru.x5.una.features.attachments.common.domain.model.AttachmentFileInfo
import ru.x5.una.features.supportRequests.creation.data.api.DownloadSupportAttachmentApi
import ru.x5.una.features.supportRequests.detailed.data.datasource.SupportRequestDetailedApi
import ru.x5.una.features.supportRequests.detailed.data.model.SupportRequestComplaintRequest
import ru.x5.una.features.supportRequests.detailed.data.model.mappers.AttachmentResponseMapper
import ru.x5.una.features.supportRequests.detailed.data.model.mappers.SupportRequestComplaintReasonMapper
import ru.x5.una.features.supportRequests.detailed.data.model.mappers.SupportRequestDetailedResponseMapper
import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestAttachmentInfo
import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestComplaintReason
import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestDetailed
import ru.x5.una.features.supportRequests.detailed.domain.repository.SupportRequestDetailedRepository
import ru.x5.una.provides.file.FileProvider
import ru.x5.una.provides.file.getFile

internal class SupportRequestDetailedRepositoryImpl(
    private val supportRequestDetailedApi: SupportRequestDetailedApi,
    private val downloadSupportAttachmentApi: DownloadSupportAttachmentApi,
    private val fileProvider: FileProvider,
) : SupportRequestDetailedRepository {

    override suspend fun fetchDetailed(supportRequestId: Long): SupportRequestDetailed {
        return SupportRequestDetailedResponseMapper(
            supportRequestDetailedApi.fetchDetailed(supportRequestId)
        )
    }

    override suspend fun fetchAttachmentList(supportRequestId: Long): List<SupportRequestAttachmentInfo> {
        return supportRequestDetailedApi.fetchAttachmentList(supportRequestId).map {
            AttachmentResponseMapper(it)
        }
    }

    override suspend fun downloadAttachment(
        supportRequestId: Long,
        supportRequestAttachmentInfo: SupportRequestAttachmentInfo
    ): AttachmentFileInfo.InternalAttachmentFileInfo? {
        // An unusable file name, such as an empty name or "..", stops the download early with
        // null.
        val fileName = attachmentFileName(supportRequestAttachmentInfo.fileName) ?: return null
        // The cache file is chosen by the request id as a string plus the cleaned name, so the
        // same attachment name in two requests maps to separate files.
        val file = fileProvider.getFile(
            supportRequestId.toString(),
            fileName
        )
        // Download only when the cached file is missing or empty
        if (!file.exists() || (file.exists() && file.length() == 0L)) {
            // A null response returns null without writing anything; otherwise the response bytes
            // replace the file's contents.
            downloadSupportAttachmentApi.downloadAttachment(
                id = supportRequestAttachmentInfo.id.toInt(),
            )?.also {
                file.writeBytes(it.data)
            } ?: return null
        }

        val uri = Uri.fromFile(file).toString()
        // The MIME type comes from the URI's extension, for example "report.pdf" gives
        // "application/pdf"; it stays null for an unknown or missing extension.
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri))
        // The length is read after any write, so it gives the size of the stored file.
        return AttachmentFileInfo.InternalAttachmentFileInfo(
            uri,
            file.path,
            file.name,
            file.length(),
            mimeType,
            file.extension
        )
    }

    override suspend fun sendComplaint(
        supportRequestId: Long,
        reason: SupportRequestComplaintReason,
        text: String,
        attachmentIds: List<Int>
    ) {
        // The attachment ids and text are sent unchanged; only the reason goes through the mapper.
        supportRequestDetailedApi.sendSupportRequestComplaint(
            supportRequestId = supportRequestId,
            request = SupportRequestComplaintRequest(
                text = text,
                attachmentIds = attachmentIds,
                reason = SupportRequestComplaintReasonMapper.invoke(reason)
            )
        )
    }

    private fun attachmentFileName(fileName: String): String? {
        // Only the last path segment is kept, for either separator: "a/b\\c.txt" becomes "c.txt",
        // and "dir/" becomes "", which is then rejected.
        val name = fileName.substringAfterLast('/').substringAfterLast('\\')
        return name.takeIf { it.isNotBlank() && it != "." && it != ".." }
    }

}
