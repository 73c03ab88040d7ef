/*
 * Lists and creates incoming reclamations over a shared HttpClient, with both calls using the same
 * relative path "api/incomings/reclamations" and told apart only by HTTP method (GET for listing,
 * POST for creation). Each response is deserialized into the declared DTO type by body().
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.UnaMigrationActDisagreementResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.UnaMigrationCreateActRequest

internal class UnaMigrationIncomingListApiImpl(
    private val httpClient: HttpClient
) : UnaMigrationIncomingListApi {

    override suspend fun getIncomingList(statuses: Array<String>): List<UnaMigrationActDisagreementResponse> {
        return httpClient.get("api/incomings/reclamations") {
            // Each status becomes its own repeated "statuses" query parameter, e.g. ["NEW","DONE"]
            // gives statuses=NEW&statuses=DONE; an empty array adds no status parameter at all.
            statuses.forEach {
                parameter("statuses", it)
            }
            // The type filter is fixed, so this call only ever requests QUANTITY reclamations.
            parameter("type", "QUANTITY")
        }.body()
    }

    override suspend fun createAct(request: UnaMigrationCreateActRequest): UnaMigrationActDisagreementResponse {
        return httpClient.post("api/incomings/reclamations") {
            setBody(request)
        }.body()
    }
}
