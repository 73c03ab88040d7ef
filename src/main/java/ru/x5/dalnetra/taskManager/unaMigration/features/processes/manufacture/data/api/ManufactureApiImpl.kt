/*
 * Implements ManufactureApi as three suspend HTTP calls on the injected HttpClient. The two reads
 * decode their JSON body into response types, and the write sends a JSON request and ignores the
 * reply. Paths are relative, so the host they reach is the one the client is set up with. Nothing
 * is caught here, so any exception from the client or from body() reaches the caller.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.data.api.dto.ManufactureAddRowToJournalRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.data.api.dto.ManufactureCheckItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.data.api.dto.ManufactureItemResponse

/**
 * The GK manufacturing journal calls, on the paths of the legacy GK API.
 */
@Deprecated("")
internal class ManufactureApiImpl(
    private val httpClient: HttpClient,
) : ManufactureApi {

    /**
     * body() decodes into List<ManufactureItemResponse>, a type it infers from the function's
     * return type.
     */
    override suspend fun getManufactures(): List<ManufactureItemResponse> {
        return httpClient
            .get {
                url("api/manufacturing/manufactories")
            }
            .body()
    }

    /**
     * The response is neither read nor returned, so this succeeds or fails only through exceptions
     * from the client.
     */
    override suspend fun addRowToManufacturingJournal(request: ManufactureAddRowToJournalRequest) {
        httpClient.post {
            url("api/manufacturing/journal")
            // The JSON content type tells the client's content negotiation how to serialize
            // request for setBody.
            contentType(ContentType.Application.Json)
            setBody(request)
        }
    }

    override suspend fun checkManufacturingItem(itemId: String): ManufactureCheckItemResponse {
        return httpClient
            .get {
                // The item is chosen through the query string, not the path.
                url("api/manufacturing/production-item")
                // Ktor encodes itemId as the query value; an empty itemId still adds the parameter
                // with an empty value.
                parameter("itemId", itemId)
            }
            .body()
    }
}
