/*
 * Checks a received download response's status and, on success, streams its body into a local
 * file.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.isSuccess
import io.ktor.utils.io.asByteWriteChannel
import io.ktor.utils.io.copyAndClose
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem

// Streams a successful download response body into the target file.
internal suspend fun saveDownloadedFile(
    response: HttpResponse,
    targetFile: Path
) {
    // A non-success status throws IllegalStateException before the sink is opened, so the target
    // file is not touched.
    if (!response.status.isSuccess()) {
        error("Attachment download failed with status ${response.status}")
    }

    SystemFileSystem.sink(targetFile).use { targetSink ->
        targetSink.asByteWriteChannel().run {
            // copyAndClose closes the write channel when copying ends, and use closes the sink
            // even if copying fails.
            response.bodyAsChannel().copyAndClose(this)
        }
    }
}
