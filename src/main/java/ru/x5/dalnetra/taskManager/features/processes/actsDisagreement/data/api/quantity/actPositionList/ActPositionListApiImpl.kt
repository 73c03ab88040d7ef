/*
 * Fetches a reclamation's positions over HTTP with the injected Ktor client and deserializes the
 * response body straight into a list of position DTOs.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.actPositionList

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.actPositionList.dto.ActPositionResponse

internal class ActPositionListApiImpl(
    private val httpClient: HttpClient
) : ActPositionListApi {

    override suspend fun getPositionList(reclamationId: Long): List<ActPositionResponse> {
        // The path has no host, so the target server comes from the client's configuration; the
        // reclamation id is inserted as a decimal number.
        return httpClient.get("api/incomings/reclamations/$reclamationId/positions").body()
    }
}
