/*
 * Resolves stored attachments to local files, reusing a saved copy or downloading and saving one,
 * and gathers metadata for files given by URI. getOrDownload looks up the record, checks the file
 * provider, and only falls back to the API-backed download on a miss.
 */
package ru.x5.dalnetra.aura.common.features.attachment.data.repository

import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.toByteArray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.io.Buffer
import ru.x5.dalnetra.aura.common.database.dao.AttachmentDao
import ru.x5.dalnetra.aura.common.features.attachment.data.api.AttachmentApi
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentFileInfo
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentInfo
import ru.x5.dalnetra.aura.common.features.attachment.domain.repository.AttachmentRepository
import ru.x5.dalnetra.platform.core.utils.io.AttachmentFileProvider
import ru.x5.dalnetra.platform.core.utils.io.FileInfoPlatform
import ru.x5.dalnetra.platform.core.utils.io.FileUtils

internal class AttachmentRepositoryImpl(
    private val fileProvider: AttachmentFileProvider,
    private val fileInfoPlatform: FileInfoPlatform,
    private val attachmentDao: AttachmentDao,
    private val attachmentApi: AttachmentApi
) : AttachmentRepository {

    override suspend fun getOrDownload(attachmentId: Int): AttachmentInfo = withContext(Dispatchers.IO) {
        // The `!!` makes a missing record throw NullPointerException rather than return a result.
        val attachment = attachmentDao.getByIdSuspend(attachmentId)!!
        val fileName = FileUtils.getFileName(attachment.url)
        // The lookup uses the name from the URL plus parentId, the same pair that download passes
        // to saveAndGetFile.
        if (fileProvider.isExist(fileName, attachment.parentId)) {
            // On this cached path, mimeType comes from the database record, not from the stored
            // file.
            AttachmentInfo(
                filename = attachment.name,
                path = fileProvider.getPath(fileName, attachment.parentId).toString(),
                mimeType = attachment.mimeType
            )
        } else {
            // The display name from the record is passed through and returned unchanged.
            download(attachment.url, attachment.parentId, attachment.name)
        }
    }

    override suspend fun getInternalAttachmentFileInfo(uriString: String): AttachmentFileInfo {
        val filePath = fileInfoPlatform.getFilePath(uriString)
        val fileName = fileInfoPlatform.getFileName(uriString)
        val fileSize = fileInfoPlatform.getFileSize(uriString)
        val mimeType = fileInfoPlatform.getMimeType(uriString)
        val extension = fileInfoPlatform.getFileExtension(uriString)
        return AttachmentFileInfo.InternalAttachmentFileInfo(uriString, filePath, fileName, fileSize, mimeType, extension)
    }

    private suspend fun download(
        url: String,
        parentId: String,
        filename: String,
    ): AttachmentInfo {
        val fileResponse = attachmentApi.downloadByUrl(url)
        val fileName = FileUtils.getFileName(url)
        val buffer = Buffer()
        val channel = fileResponse.bodyAsChannel()
        // Reads the whole response body into memory before copying it into the Buffer.
        val bytes = channel.toByteArray()
        buffer.write(bytes)
        // When the Content-Type header is absent, the default binary type is passed instead.
        val file = fileProvider.saveAndGetFile(
            buffer,
            url,
            parentId,
            fileName,
            fileResponse.headers["Content-Type"] ?: DEFAULT_CONTENT_TYPE
        )
        // The returned mimeType is whatever the provider reports for the saved file.
        return AttachmentInfo(filename, file.path, file.mimeType)
    }

    companion object {
        private const val DEFAULT_CONTENT_TYPE: String = "application/octet-stream"
    }
}
