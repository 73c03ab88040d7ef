/*
 * Downloads a URL with Ktor and streams the response body straight into a file on the system file
 * system. The sink is opened before the request, so the target file is created even if the request
 * then fails.
 */
package ru.x5.dalnetra.aura.common.features.attachmentDownload.data.api

import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpHeaders
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.asByteWriteChannel
import io.ktor.utils.io.copyAndClose
import kotlinx.io.RawSink
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem

class FileDownloadApiImpl(
    private val httpClient: HttpClient,
) : FileDownloadApi {

    override suspend fun downloadFile(
        downloadUrl: String,
        targetFile: Path,
        authToken: String?,
    ) {
        val targetSink: RawSink = SystemFileSystem.sink(targetFile)
        try {
            // With prepareGet and execute, the response stays open only inside the block, so the
            // body is read there.
            httpClient.prepareGet {
                url(downloadUrl)
                // The Authorization header is sent only when a token is given.
                authToken?.let {
                    header(HttpHeaders.Authorization, "Bearer $it")
                }
            }.execute { httpResponse ->
                targetSink.asByteWriteChannel().run {
                    val channel: ByteReadChannel = httpResponse.bodyAsChannel()
                    // Copies the whole body, then closes the write channel wrapped around the
                    // sink.
                    channel.copyAndClose(this)
                }
            }
        } catch (e: Throwable) {
            // On any throwable, including cancellation, the sink is closed before rethrowing.
            targetSink.close()
            throw e
        }
    }

}
