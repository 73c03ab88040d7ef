/*
 * Declares streaming a remote file into a local path, optionally with a bearer token.
 */
package ru.x5.dalnetra.aura.common.features.attachmentDownload.data.api

import kotlinx.io.files.Path

interface FileDownloadApi {
    suspend fun downloadFile(
        downloadUrl: String,
        targetFile: Path,
        authToken: String? = null
    )
}
