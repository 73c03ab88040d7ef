/*
 * Calls the backend's support endpoints through one injected HttpClient. It fetches a request
 * template, creates appeals and attachment records, and downloads attachments. The template
 * endpoint returns a wrapper whose value field holds JSON text, which is decoded a second time
 * with the lenient Json instance. A download is read inside an execute block: the headers are
 * checked first, then the body is either discarded or read fully, and the block returns either a
 * result or null.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.api

import co.touchlab.kermit.Logger

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.prepareGet
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.discardRemaining
import io.ktor.utils.io.core.buildPacket
import io.ktor.utils.io.core.writePacket
import io.ktor.utils.io.readRemaining

import kotlinx.io.readByteArray
import kotlinx.serialization.json.Json

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.file.SupportAttachmentFileName
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.CreateAttachmentRequest
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.CreateAttachmentResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.CreateSupportAppealResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.DownloadAttachmentResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.SupportRequestCreationRequest
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.SupportRequestTemplateResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.SupportRequestTemplateWrapperResponse

class CreateSupportAppealApiImpl(
    private val backendHttpPrivateApiClient: HttpClient
) : CreateSupportAppealApi, DownloadSupportAttachmentApi, CreateSupportAttachmentApi {

    private val logger = Logger.withTag("CreateSupportAppealApi")
    /**
     * With ignoreUnknownKeys, fields in the template JSON that SupportRequestTemplateResponse does
     * not declare are skipped instead of making decoding throw.
     */
    private val json = Json {
        ignoreUnknownKeys = true
    }

    override suspend fun getSupportRequestTemplate(templateId: Int): SupportRequestTemplateResponse {
        return backendHttpPrivateApiClient
            .get("api/support-templates/${templateId}/")
            .body<SupportRequestTemplateWrapperResponse>()
            .run {
                // value is a JSON string nested inside the wrapper, so it needs its own
                // decodeFromString pass after the wrapper itself is deserialized by body().
                value.let {
                    json.decodeFromString<SupportRequestTemplateResponse>(it)
                }
            }
    }

    /**
     * body() deserializes the reply into CreateSupportAppealResponse and throws if the payload
     * does not match.
     */
    override suspend fun createSupportAppeal(request: SupportRequestCreationRequest): CreateSupportAppealResponse {
        return backendHttpPrivateApiClient.post("api/support-appeals/") {
            setBody(request)
        }.body()
    }

    override suspend fun createAttachment(request: CreateAttachmentRequest): CreateAttachmentResponse {
        return backendHttpPrivateApiClient.post("api/support-attachments/") {
            setBody(request)
        }.body()
    }

    override suspend fun downloadAttachment(id: Int): DownloadAttachmentResponse? {
        // The response is streamed only inside this lambda, so all reading and discarding must
        // finish here; every rejected download returns null rather than throwing.
        return backendHttpPrivateApiClient.prepareGet("api/support-attachments/$id/download/").execute { httpResponse ->
            val rawContentDisposition = httpResponse.headers["Content-Disposition"]
            val filename = rawContentDisposition?.let { SupportAttachmentFileName.extractFromContentDisposition(it) }
            val contentLength = httpResponse.headers["Content-Length"]?.toLongOrNull()
            // When the server sends no Content-Type, the generic binary type is used so the result
            // always carries a content type.
            val contentType = httpResponse.headers["Content-Type"] ?: "application/octet-stream"

            if (filename == null) {
                logger.w {
                    "Attachment download skipped: id=$id, empty filename, disposition=$rawContentDisposition"
                }
                // The unread body is drained before returning null, so the response is fully
                // consumed even when the attachment is skipped.
                httpResponse.discardRemaining()
                return@execute null
            }
            // A name without an allowed extension is rejected before any body bytes are read.
            if (needToDiscardAttachmentDownload(filename)) {
                logger.w {
                    "Attachment download skipped: id=$id, forbidden extension, filename=$filename"
                }
                httpResponse.discardRemaining()
                return@execute null
            }

            // Read the response body in chunks of up to 8192 bytes
            val readByteChannel = httpResponse.bodyAsChannel()
            // Each pass takes at most 8192 bytes until the channel closes; for example, a
            // 20000-byte body arrives as 8192, 8192 and 3616 bytes.
            val body = buildPacket {
                while (!readByteChannel.isClosedForRead) {
                    val chunk = readByteChannel.readRemaining(8192L)
                    writePacket(chunk)
                }
            }.readByteArray()

            logger.d {
                "Attachment downloaded: id=$id, contentLength=$contentLength, contentType=$contentType, disposition=$rawContentDisposition, bytes=${body.size}"
            }

            // An empty body counts as a failure only when the server declared a positive length;
            // with Content-Length 0 or missing, an empty file is returned as it is.
            if (body.isEmpty() && contentLength != null && contentLength > 0) {
                logger.e {
                    "Attachment download failed: id=$id, response body is empty, contentLength=$contentLength"
                }
                return@execute null
            }

            DownloadAttachmentResponse(
                filename = filename,
                data = body,
                contentType = contentType
            )
        }
    }

    private fun needToDiscardAttachmentDownload(filename: String): Boolean {
        // With no dot, substringAfterLast returns the whole name, so "README" is checked as
        // "readme"; "Photo.JPG" gives "jpg" and "a.tar.gz" gives "gz".
        val fileExtension = filename.substringAfterLast(".").lowercase()
        return fileExtension !in PERMITTED_EXTENSIONS
    }
}
