/*
 * Fetches and searches the positions and boxes of one pallet within a reclamation over HTTP, using
 * the injected Ktor client. Every call builds its path from the reclamation id and pallet id, and
 * `body()` decodes the response into the list type the method returns.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.palletDetails

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.palletDetails.dto.BoxDetailsResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.palletDetails.dto.PalletPositionResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.palletDetails.dto.SearchPositionRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.palletDetails.dto.SearchPositionResponse

class UnaMigrationPalletDetailsApiImpl(
    private val httpClient: HttpClient
) : UnaMigrationPalletDetailsApi {
    /**
     * Reads all positions on the pallet with a GET. The target type of `body()` is inferred from
     * the declared return type.
     */
    override suspend fun getPalletDetails(
        reclamationId: String,
        palletId: Long
    ): List<PalletPositionResponse> {
        return httpClient.get("api/incomings/reclamations/$reclamationId/pallets/$palletId/positions"){}.body()
    }

    override suspend fun searchPosition(
        reclamationId: String,
        palletId: Long,
        body: SearchPositionRequest
    ): List<SearchPositionResponse> {
        // Uses POST so the search criteria travel in the request body rather than the URL.
        return httpClient.post("api/incomings/reclamations/$reclamationId/pallets/$palletId/item-searches"){
            // The request object is encoded by whatever content negotiation the client has
            // installed.
            setBody(body)
        }.body()
    }

    override suspend fun getBoxDetails(
        reclamationId: String,
        palletId: Long,
        boxNumber: String
    ): List<BoxDetailsResponse> {
        return httpClient.get("api/incomings/reclamations/$reclamationId/pallets/$palletId/boxes"){
            // The box number goes in the query string, where Ktor URL-encodes it.
            parameter("boxNumber", boxNumber)
        }.body()
    }
}
