/*
 * Downloads an attachment into a new local file named with a random UUID and an extension taken
 * from the MIME type. The request carries the current portal access token, and the method returns
 * the file's path as a string.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.data.repository

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

import ru.x5.dalnetra.aura.common.features.attachmentDownload.data.api.FileDownloadApi
import ru.x5.dalnetra.aura.common.features.attachmentDownload.domain.repository.AttachmentDownloadRepository
import ru.x5.dalnetra.aura.common.features.webPortal.domain.session.WebPortalSessionProvider
import ru.x5.dalnetra.platform.core.utils.io.FileProvider

class WebPortalAttachmentRepositoryImpl(
    private val fileDownloadApi: FileDownloadApi,
    private val fileProvider: FileProvider,
    private val sessionProvider: WebPortalSessionProvider,
) : AttachmentDownloadRepository {

    @OptIn(ExperimentalUuidApi::class)
    override suspend fun downloadFile(url: String, mimetype: String): String {
        val uuid = Uuid.random()
        val fileExtension = getFileExtension(mimetype)
        val fileName = "${uuid}.$fileExtension"
        val targetFilePath = fileProvider.getPath(fileName)
        // The token may be null, and it is passed to the download API as it is.
        val accessToken = sessionProvider.currentAccessToken()

        fileDownloadApi.downloadFile(url, targetFilePath, accessToken)

        return targetFilePath.toString()
    }

    private fun getFileExtension(mimetype: String): String {
        // Keeps everything after the first slash, so image/png gives png. A type with no slash is
        // returned whole.
        return mimetype.substringAfter('/')
    }
}
