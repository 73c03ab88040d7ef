/*
 * Turns an attachment id into local file info. The DAO record gives the URL and parent id. A file
 * already stored under them is reused; otherwise the URL is downloaded and saved there.
 */
package ru.x5.mrm.domain.attachment

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.mrm.core.data.AttachmentInfo
import ru.x5.mrm.core.provider.file.FileProvider
import ru.x5.mrm.core.utils.FileUtils
import ru.x5.mrm.database.dao.AttachmentDao
import ru.x5.mrm.network.FileDownloadApi

class AttachmentRepositoryImpl(
    private val fileProvider: FileProvider,
    private val fileDownloadApi: FileDownloadApi,
    private val attachmentDao: AttachmentDao
) : AttachmentRepository {

    /**
     * Runs on the IO dispatcher, so the DAO read, the file checks and the download all run off the
     * caller's thread.
     */
    override suspend fun getOrDownload(attachmentId: Int) = withContext(Dispatchers.IO) {
        val attachment = attachmentDao.getByIdSuspend(attachmentId)
        // For example, url ".../docs/a.pdf" gives "a.pdf". download derives its file name the same
        // way, which lets later calls find the saved copy.
        val filename = File(attachment.url).name
        if (fileProvider.isExist(filename, attachment.parentId)) {
            AttachmentInfo(
                attachment.name,
                fileProvider.getPath(filename, attachment.parentId),
                attachment.mimeType
            )
        } else {
            download(attachment.url, attachment.parentId, attachment.name)
        }
    }

    private suspend fun download(url: String, parentId: String, filename: String): AttachmentInfo {
        val responseBody = fileDownloadApi.downloadByUrlSuspend(url)

        val filenameFromUrl = File(url).name
        val file = fileProvider.getFile(filenameFromUrl, parentId)
        val path = file.path

        // Yields "null" when the response carries no body or content type
        val contentType = (responseBody.body()?.contentType()).toString()
        // The returned info carries the record's display name, not the URL's file name. Its
        // content type comes from the response, while the cached branch uses the stored mimeType.
        FileUtils.save(responseBody.body()?.byteStream(), file)
        return AttachmentInfo(filename, path, contentType)
    }
}
