/*
 * Downloads content from a URL given its MIME type, returning a string the use case treats as the
 * file path.
 */
package ru.x5.dalnetra.aura.common.features.attachmentDownload.domain.repository

interface AttachmentDownloadRepository {
    suspend fun downloadFile(url: String, mimetype: String): String
}
