/*
 * Wraps the backend's incident and document endpoints behind IncidentApi, using two Ktor clients.
 * Incident, position, document-generation, attachment and printing calls go through
 * privateGkClient, while product photos and UTD document lookups go through
 * privateBackendHttpClient. Every path is relative, so each client must supply its base URL, and
 * passing data classes to setBody needs content negotiation installed on that client. Methods with
 * a return type read the response with body(); the others ignore the response. No state is kept
 * besides the two clients, and calls can come in any order.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.forms.ChannelProvider
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.http.Headers
import io.ktor.utils.io.ByteReadChannel
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.CreateDocumentTypesRequest
import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.DocumentDto
import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.DocumentTypesDto
import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.IncidentCreateRequest
import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.IncidentDataDto
import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.IncidentDto
import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.IncidentSearchDto
import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.IncidentsSearchRequest
import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.ItemPhotosDto
import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.LIPositionsDto
import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.PhotoDto
import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.PositionRequest
import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.PositionsRequest
import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.UpdateIncidentRequestDto

/**
 * Both clients arrive through the constructor and are neither created nor closed here, so whoever
 * builds this class manages their lifecycle.
 */
internal class IncidentApiImpl(
    val privateGkClient: HttpClient,
    val privateBackendHttpClient: HttpClient,
) : IncidentApi {
    /**
     * The PLU list itself is the request body, a bare array rather than a wrapper object, and it
     * goes through the backend client instead of the incident one.
     */
    override suspend fun fetchPhotos(pluList: List<String>): List<ItemPhotosDto> {
        return privateBackendHttpClient.post("api/photos/") {
            setBody(pluList)
        }.body()
    }

    override suspend fun fetchIncidents(
        isArchived: Boolean,
        incidentTypes: List<String>,
        incidentNumbers: List<String>?,
        incidentFromDate: String?,
        incidentToDate: String?,
        page: Int?,
        size: Int?
    ): IncidentSearchDto {
        // All filters are forwarded unchanged into IncidentsSearchRequest; nothing is validated or
        // defaulted before sending.
        return privateGkClient.post("api/incidents/search") {
            setBody(
                IncidentsSearchRequest(
                    incidentNumbers = incidentNumbers,
                    isArchived = isArchived,
                    incidentTypes = incidentTypes,
                    incidentFromDate = incidentFromDate,
                    incidentToDate = incidentToDate,
                    page = page,
                    size = size
                )
            )
        }.body()
    }

    override suspend fun createIncident(
        employeeId: String,
        incidentType: String,
        creationDateTime: String,
        governmentAgency: String
    ): IncidentDto {
        return privateGkClient.post("api/incidents") {
            setBody(
                IncidentCreateRequest(
                    employeeId = employeeId,
                    incidentType = incidentType,
                    creationDateTime = creationDateTime,
                    governmentAgency = governmentAgency
                )
            )
        }.body()
    }

    override suspend fun fetchLIPositions(
        incidentId: String,
        localInventoriesIds: List<String>?
    ): List<LIPositionsDto> {
        return privateGkClient.get("api/incidents/$incidentId/local-inventories/positions-search") {
            // A null or empty list adds no query parameter, so no inventory filter is sent.
            // ["a","b"] becomes localInventoriesIds=a,b as one comma-joined value.
            if (!localInventoriesIds.isNullOrEmpty()) {
                parameter("localInventoriesIds", localInventoriesIds.joinToString(","))
            }
        }.body()
    }

    override suspend fun updatePositions(
        incidentId: String,
        positions: List<PositionRequest>
    ) {
        privateGkClient.post("api/incidents/$incidentId/positions") {
            setBody(
                PositionsRequest(
                    positions = positions
                )
            )
        }
    }

    override suspend fun removePositions(
        incidentId: String,
        itemIds: List<String>,
        localInventoryIds: List<String>
    ) {
        privateGkClient.delete("api/incidents/$incidentId/positions") {
            // itemIds is non-nullable, so this only skips an empty list. If both lists are empty,
            // the DELETE goes out with no query parameters at all.
            if (!itemIds.isNullOrEmpty()) {
                parameter("itemIds", itemIds.joinToString(","))
            }
            if (!localInventoryIds.isNullOrEmpty()) {
                // The query key is localInventoriesIds even though the argument is named
                // localInventoryIds, matching the key used in fetchLIPositions.
                parameter("localInventoriesIds", localInventoryIds.joinToString(","))
            }
        }
    }

    override suspend fun fetchDocumentTypes(
        incidentType: String
    ): DocumentTypesDto {
        return privateGkClient.get("api/incidents/documents/types") {
            parameter("incidentType", incidentType)
        }.body()
    }

    override suspend fun fetchUtdDocumentIds(
        sapCode: String,
        documentDate: String,
        plu: List<String>
    ): List<String> {
        return privateBackendHttpClient.get(
            "aura-utd-storage/api/v1/utd/"
        ) {
            parameter("sap_code", sapCode)
            parameter("document_date", documentDate)
            // Each PLU becomes its own repeated parameter, for example plu=1&plu=2, unlike the
            // comma-joined lists above. An empty list sends no plu parameter.
            plu.forEach {
                parameter("plu", it)
            }
        }.body()
    }

    override suspend fun fetchUtdDocument(
        id: String
    ): DocumentDto {
        // The id is placed directly into the path, and the path keeps its trailing slash.
        return privateBackendHttpClient.get(
            "aura-utd-storage/api/v1/utd/$id/"
        ).body()
    }

    override suspend fun createDocument(
        incidentId: String,
        documentTypes: List<String>
    ): List<DocumentDto> {
        // One request can ask for several document types, and the response is read as a list of
        // DocumentDto.
        return privateGkClient.post("api/incidents/$incidentId/document-generation") {
            setBody(
                CreateDocumentTypesRequest(documentTypes)
            )
        }.body()
    }

    override suspend fun updatePhoto(
        incidentId: String,
        photos: List<PhotoDto>
    ) {
        // The photo list is sent as the JSON body of a POST to the same attachments path that
        // fetchPhoto reads with GET.
        privateGkClient.post("api/incidents/$incidentId/attachments") {
            setBody(photos)
        }
    }

    override suspend fun fetchPhoto(
        incidentId: String,
    ): List<PhotoDto> {
        return privateGkClient.get("api/incidents/$incidentId/attachments").body()
    }

    override suspend fun updateIncidentData(
        incidentId: String,
        data: UpdateIncidentRequestDto
    ) {
        // PATCH sends the whole UpdateIncidentRequestDto as the body.
        privateGkClient.patch("api/incidents/$incidentId"){
            setBody(data)
        }
    }

    override suspend fun fetchIncidentData(
        incidentId: String
    ): IncidentDataDto {
        // This reads the with-inventory view of the incident, not the plain incident resource.
        return privateGkClient.get("api/incidents/$incidentId/with-inventory").body()
    }

    override suspend fun removeIncident(
        incidentId: String
    ){
        privateGkClient.delete("api/incidents/$incidentId")
    }

    override suspend fun sendRequest(
        incidentId: String
    ){
        // The POST carries no body; the incident id in the path is the only input. cancelRequest
        // posts to the same path plus /cancel.
        privateGkClient.post("api/incidents/$incidentId/request-for-approval")
    }

    override suspend fun cancelRequest(
        incidentId: String
    ){
        privateGkClient.post("api/incidents/$incidentId/request-for-approval/cancel")
    }

    // Each Base64-encoded document is sent as a separate PDF print request.
    @OptIn(ExperimentalEncodingApi::class)
    override suspend fun printDocuments(
        printerName: String,
        documents: List<String>
    ) {
        // Documents are sent one after another, each POST finishing before the next starts. If
        // Base64.decode rejects a string, it throws, and the documents before it have already been
        // sent.
        documents.forEachIndexed { index, base64Doc ->
            val bytes = Base64.decode(base64Doc)
            privateGkClient.post("api/printers/print") {
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            // The printer name goes as a plain text form field next to the file
                            // part.
                            append("printer", printerName)

                            append(
                                "file",
                                ChannelProvider {
                                    // The provider builds a fresh channel over the same decoded
                                    // byte array each time it is invoked.
                                    ByteReadChannel(bytes)
                                },
                                Headers.build {
                                    // Every part is labelled as a PDF regardless of the decoded
                                    // bytes, and its Content-Disposition carries only a filename.
                                    append("Content-Type", "application/pdf")
                                    append(
                                        "Content-Disposition",
                                        "filename=\"${printFileName(index)}\""
                                    )
                                }
                            )
                        }
                    )
                )

            }
        }
    }

    /**
     * The zero-based list index becomes a one-based name, so index 0 gives document_1.pdf.
     */
    private fun printFileName(index: Int) = "document_${index + 1}.pdf"
}
