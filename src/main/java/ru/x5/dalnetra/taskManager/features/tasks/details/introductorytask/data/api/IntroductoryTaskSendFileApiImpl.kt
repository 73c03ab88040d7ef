/*
 * Sends a file as one multipart POST to a store-specific path on the injected client. The
 * correlation id and file type go as text parts, and the bytes go as a files[] part.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api

import io.ktor.client.HttpClient
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders

/**
 * The request path has no host, so the injected client must supply the base URL.
 */
class IntroductoryTaskSendFileApiImpl(
    private val backendPrivateClient: HttpClient
) : IntroductoryTaskSendFileApi {
    
    override suspend fun sendFile(
        sapId: String,
        correlationId: String,
        fileName: String,
        fileType: String,
        mimeType: String,
        fileBytes: ByteArray
    ) {
        backendPrivateClient.post("aura-photoloader/api/v1/stores/$sapId/send_file/") {
            setBody(
                MultiPartFormDataContent(
                    formData {
                        append(CORRELATION_ID_KEY, correlationId)
                        append(FILE_TYPE_KEY, fileType)
                        // The file part carries its own Content-Type from mimeType and a
                        // Content-Disposition holding only the quoted filename.
                        append(
                            key = FILES_KEY,
                            value = fileBytes,
                            headers = Headers.build {
                                append(HttpHeaders.ContentType, mimeType)
                                append(HttpHeaders.ContentDisposition, "filename=\"${fileName}\"")
                            }
                        )
                    }
                )
            )
        }
    }
}
