/*
 * Wraps the reclamation endpoints under "api/incomings/reclamations" as suspend calls on the
 * injected Ktor HttpClient. The calls list acts by filter; read details, positions and
 * attachments; patch details or deletion; upload and remove attachments; and release an act. Each
 * call is independent and shares no state beyond the client. Paths are relative and DTO bodies go
 * through setBody, so they rely on the client's default URL and serialization setup.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.forms.ChannelProvider
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.utils.io.ByteReadChannel
import kotlinx.io.Source
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.ActDisagreementAttachmentResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.ActDisagreementDeleteRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.ActDisagreementDetailsResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.ActDisagreementDetailsUpdateRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.ActDisagreementPositionResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.UnaMigrationActDisagreementResponse

internal class ActsDisagreementApiImpl(
    private val client: HttpClient
) : ActsDisagreementApi {

    override suspend fun getActDisagreementList(
        statuses: List<String>,
        creationFromDate: String,
        positionsType: String,
        type: String
    ): List<UnaMigrationActDisagreementResponse> =
        client.get("api/incomings/reclamations") {
            // Each status becomes its own "statuses" query parameter, so ["NEW","SENT"] yields
            // statuses=NEW&statuses=SENT, and an empty list sends none.
            statuses.forEach {
                parameter("statuses", it)
            }
            parameter("creationFromDate", creationFromDate)
            parameter("positionsType", positionsType)
            parameter("type", type)
        }.body()

    override suspend fun deleteActDisagreement(
        actId: Long,
        request: ActDisagreementDeleteRequest
    ) {
        // Deletion is sent as PATCH with a request body rather than as DELETE, and this call does
        // not read the response body.
        client.patch("api/incomings/reclamations/${actId}") {
            setBody(request)
        }
    }

    override suspend fun getActDisagreementDetails(id: Long): ActDisagreementDetailsResponse =
        client.get("api/incomings/reclamations/${id}/information").body()

    override suspend fun getActDisagreementPositions(id: Long): List<ActDisagreementPositionResponse> =
        client.get("api/incomings/reclamations/$id/positions").body()


    override suspend fun getActDisagreementAttachments(id: Long): List<ActDisagreementAttachmentResponse> =
        client.get("api/incomings/reclamations/${id}/attachments").body()

    override suspend fun addAttachment(
        actId: Long,
        fileName: String,
        mimeType: String,
        fileSource: Source,
        attachmentTypeCode: String
    ): ActDisagreementAttachmentResponse =
        client.post("api/incomings/reclamations/${actId}/attachments") {
            // The attachment type goes in the query string, not as a multipart field.
            parameter("attachmentTypeCode", attachmentTypeCode)
            // The upload is a single multipart part named "content". ChannelProvider wraps the
            // Source in a channel that is read when the request body is written.
            setBody(
                MultiPartFormDataContent(
                    formData {
                        append(
                            key = "content",
                            value = ChannelProvider { ByteReadChannel(fileSource) },
                            headers = Headers.build {
                                // Content-Type is set on the part itself, so the server sees the
                                // file's own mimeType.
                                append(HttpHeaders.ContentType, mimeType)
                                // The disposition header carries only the quoted file name.
                                append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                            },
                        )
                    }
                )
            )
        }.body()

    override suspend fun deleteAttachment(actId: Long, attachmentId: Long) {
        // body<Unit>() reads and discards the response, so nothing is returned to the caller.
        client.delete("api/incomings/reclamations/${actId}/attachments/${attachmentId}").body<Unit>()
    }

    override suspend fun updateActDisagreementDetails(
        id: Long,
        request: ActDisagreementDetailsUpdateRequest
    ) {
        client.patch("api/incomings/reclamations/${id}/information") {
            setBody(request)
        }.body<Unit>()
    }

    override suspend fun updateActDisagreementStatus(id: Long) {
        // Release carries no body, so the id in the path is the only input.
        client.put("api/incomings/reclamations/$id/release").body<Unit>()
    }

}
