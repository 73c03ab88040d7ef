/*
 * Implements the write-off API with a Ktor HttpClient: each method sends a GET to a relative path
 * and converts the response body into the declared DTO type with body().
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

import ru.x5.dalnetra.aura.sap.features.writeOff.data.model.DocDetailsDto
import ru.x5.dalnetra.aura.sap.features.writeOff.data.model.DocDto
import ru.x5.dalnetra.aura.sap.features.writeOff.data.model.DocStatusDto

class WriteOffApiImpl(private val client: HttpClient) : WriteOffApi {

    override suspend fun getDocs(
        sapCode: String?,
        statuses: List<String>,
        query: String?,
        ordering: String?,
        orderDirection: String?,
    ): List<DocDto> = client.get("aura-os-writeoff/api/v2/documents/") {
        // Ktor's parameter adds nothing for a null value, so a null sapCode, query, ordering or
        // direction leaves that key out of the query.
        parameter("sap_code", sapCode)
        parameter("search", query)
        // Each status becomes its own repeated key, e.g. [A, B] gives status=A&status=B; an empty
        // list sends no status key.
        statuses.forEach { parameter("status", it) }
        parameter("ordering", ordering)
        parameter("order_direction", orderDirection)
    }.body()

    override suspend fun getDocsDetails(docNumber: String?): DocDetailsDto =
        client.get("aura-os-writeoff/api/v2/documents/$docNumber/").body()

    /**
     * Statuses use the v1 path while documents use v2.
     */
    override suspend fun getDocStatuses(): List<DocStatusDto> =
        client.get("aura-os-writeoff/api/v1/statuses/").body()

}
