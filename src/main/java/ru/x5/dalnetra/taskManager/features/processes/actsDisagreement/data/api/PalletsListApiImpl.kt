/*
 * Implements the pallet calls with a Ktor client: a GET reads the pallet list from the response
 * body, and a POST sends the given request object to a reclamation's pallets path.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.AddPalletToReclamationRequestBody
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.UnaMigrationPalletWithCountPositionResponse

class PalletsListApiImpl(private val httpClient: HttpClient) : PalletsListApi {
    override suspend fun getPalletList(
        incomingId: Long
    ): List<UnaMigrationPalletWithCountPositionResponse> =
        httpClient.get("api/incomings/$incomingId/pallets").body()

    override suspend fun addPalletToReclamation(
        reclamationId: String,
        body: AddPalletToReclamationRequestBody
    ) {
        httpClient.post("api/incomings/reclamations/$reclamationId/pallets") {
            setBody(body)
        }
    }
}
