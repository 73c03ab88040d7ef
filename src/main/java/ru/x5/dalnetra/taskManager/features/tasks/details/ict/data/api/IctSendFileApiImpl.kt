/*
 * Uploads one file to the store's send_file endpoint as a multipart form, through the injected
 * HttpClient. sendFile builds a relative path from sapId, so the base URL and headers come from
 * however backendPrivateClient is configured. The form holds the correlation id and the file type
 * as text parts, then one binary part with the bytes, the caller's MIME type and the file name.
 * The call returns nothing, so the response body is not read here.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api

import io.ktor.client.HttpClient
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod

class IctSendFileApiImpl(
    private val backendPrivateClient: HttpClient
) : IctSendFileApi {

    public override suspend fun sendFile(
        sapId: String,
        correlationId: String,
        fileName: String,
        fileType: String,
        mimeType: String,
        fileBytes: ByteArray
    ) {
        backendPrivateClient.post {
            // sapId is placed into the path as given, between fixed segments ending in a slash.
            url("aura-photoloader/api/v1/stores/$sapId/send_file/")
            method = HttpMethod.Post
            setBody(
                MultiPartFormDataContent(
                    formData {
                        append(CORRELATION_ID_KEY, correlationId)
                        append(FILE_TYPE_KEY, fileType)
                        append(
                            key = FILES_KEY,
                            value = fileBytes,
                            headers = Headers.build {
                                append(HttpHeaders.ContentType, mimeType)
                                // The file name is wrapped in quotes; the part name comes from
                                // FILES_KEY.
                                append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                            }
                        )
                    }
                )
            )
        }
    }
}
