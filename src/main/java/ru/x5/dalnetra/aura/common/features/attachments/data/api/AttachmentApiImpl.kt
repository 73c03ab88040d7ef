/*
 * Sends a print job to the backend as a multipart form POST with two parts, the printer name and
 * the file body. The file part streams straight from the given kotlinx-io Source through a
 * ChannelProvider, and the caller supplies its MIME type and the file name the server sees.
 */
@file:JvmName("AttachmentApiKt")

package ru.x5.dalnetra.aura.common.features.attachments.data.api

import io.ktor.client.HttpClient
import io.ktor.client.request.forms.ChannelProvider
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.utils.io.ByteReadChannel
import kotlinx.io.Source

private const val PRINTER_KEY = "printer"

private const val FILE_KEY = "file"

class AttachmentApiImpl(
    private val backendPrivateClient: HttpClient,
) : AttachmentApi {

    override suspend fun printDocSuspend(
        printer: String,
        fileSource: Source,
        fileName: String,
        mimeType: String,
    ) {
        // The relative path is resolved against whatever default URL the injected client is
        // configured with.
        backendPrivateClient.post("api/printers/print") {
            setBody(
                MultiPartFormDataContent(
                    formData {
                        append(PRINTER_KEY, printer)

                        // The Source is only wrapped here and is read while the body is sent, so
                        // it must stay open and unread until this call returns.
                        append(
                            FILE_KEY,
                            ChannelProvider { ByteReadChannel(fileSource) },
                            Headers.build {
                                append(HttpHeaders.ContentType, mimeType)
                                // The form name "file" is added by formData itself, so this header
                                // only adds the file name.
                                append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                            },
                        )
                    }
                )
            )
            method = HttpMethod.Post
        }
    }

}
