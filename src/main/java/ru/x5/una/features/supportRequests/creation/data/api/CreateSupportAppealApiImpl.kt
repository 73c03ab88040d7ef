/*
 * Calls the support backend through one shared Ktor client to fetch an appeal template, create
 * appeals and attachments, and download attachments. The template endpoint returns a wrapper whose
 * `value` string is decoded a second time with a lenient Json instance. Downloads are read inside
 * `execute`, so the response is open only while that block runs. A download returns null when no
 * filename can be found or its extension is not in PERMITTED_EXTENSIONS.
 */
package ru.x5.una.features.supportRequests.creation.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.prepareGet
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.discardRemaining
import io.ktor.http.ContentDisposition
import io.ktor.http.decodeURLPart
import io.ktor.utils.io.readRemaining

import java.io.ByteArrayOutputStream

import kotlinx.io.readByteArray
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

import ru.x5.una.features.supportRequests.creation.data.api.model.CreateAttachmentRequest
import ru.x5.una.features.supportRequests.creation.data.api.model.CreateAttachmentResponse
import ru.x5.una.features.supportRequests.creation.data.api.model.CreateSupportAppealResponse
import ru.x5.una.features.supportRequests.creation.data.api.model.DownloadAttachmentResponse
import ru.x5.una.features.supportRequests.creation.data.api.model.SupportRequestCreationRequest
import ru.x5.una.features.supportRequests.creation.data.api.model.SupportRequestTemplateResponse
import ru.x5.una.features.supportRequests.creation.data.api.model.SupportRequestTemplateWrapperResponse

class CreateSupportAppealApiImpl(
    private val backendHttpPrivateApiClient: HttpClient
) : CreateSupportAppealApi, DownloadSupportAttachmentApi, CreateSupportAttachmentApi {

    /**
     * Lets the template JSON carry fields that the response model lacks without decoding failing.
     */
    private val json = Json {
        ignoreUnknownKeys = true
    }

    override suspend fun getSupportRequestTemplate(templateId: Int): SupportRequestTemplateResponse {
        val res = backendHttpPrivateApiClient.get {
            url("api/support-templates/$templateId/")
        }.body<SupportRequestTemplateWrapperResponse>()

        // The wrapper's value is itself JSON text, so it is parsed again; `serializer()` is
        // resolved from the declared return type SupportRequestTemplateResponse.
        return json.decodeFromString(
            json.serializersModule.serializer(),
            res.value
        )
    }

    override suspend fun createSupportAppeal(request: SupportRequestCreationRequest): CreateSupportAppealResponse {
        return backendHttpPrivateApiClient.post {
            url("api/support-appeals/")
            setBody(request)
        }.body()
    }

    override suspend fun createAttachment(request: CreateAttachmentRequest): CreateAttachmentResponse {
        return backendHttpPrivateApiClient.post {
            url("api/support-attachments/")
            setBody(request)
        }.body()
    }

    override suspend fun downloadAttachment(id: Int): DownloadAttachmentResponse? {
        // The response only lives inside `execute`, so the body must be fully read or discarded
        // before the block returns.
        return backendHttpPrivateApiClient.prepareGet {
            url("api/support-attachments/$id/download/")
        }.execute { response ->
            val contentDisposition = response.headers["Content-Disposition"]?.let {
                ContentDisposition.parse(it)
            }

            // A plain `filename` parameter wins over `filename*`; only the extended form is cut
            // after its last apostrophe and URL-decoded.
            val fileName = contentDisposition?.let { disposition ->
                val filename =
                    disposition.parameter(ContentDisposition.Parameters.FileName)
                        ?: disposition.parameter(ContentDisposition.Parameters.FileNameAsterisk)
                            // Drops the charset/language prefix of an extended ("filename*") value
                            ?.substringAfterLast("'")
                            ?.decodeURLPart()

                filename
            }

            // A missing Content-Disposition header, or one with neither filename parameter, also
            // leads here and yields null.
            if (fileName == null || needToDiscardAttachmentDownload(fileName)) {
                // Drains the unread body before the block returns null.
                response.discardRemaining()
                return@execute null
            }

            ByteArrayOutputStream().use { outputStream ->
                // Reads the body in chunks of up to 8 KiB
                val channel = response.bodyAsChannel()
                // Each `readRemaining` call takes up to 8192 bytes, so a 20000-byte body is read
                // as 8192, 8192 and then 3616 bytes before the channel reports closed.
                while (!channel.isClosedForRead) {
                    val packet = channel.readRemaining(8192L)
                    while (!packet.exhausted()) {
                        outputStream.write(packet.readByteArray())
                    }
                }
                outputStream.flush()

                // An extended value such as "UTF-8''a%20b.pdf" reaches here already decoded as
                // "a b.pdf"; a plain filename is used as sent.
                DownloadAttachmentResponse(
                    filename = fileName,
                    data = outputStream.toByteArray()
                )
            }
        }
    }

    /**
     * Returns true when the extension is not listed. The extension is the text after the last dot,
     * lowercased, so "Scan.PDF" gives "pdf", while a name with no dot such as "README" is compared
     * whole as "readme".
     */
    private fun needToDiscardAttachmentDownload(filename: String): Boolean {
        return PERMITTED_EXTENSIONS.none {
            it == filename
                .substringAfterLast(".")
                .lowercase()
        }
    }
}
