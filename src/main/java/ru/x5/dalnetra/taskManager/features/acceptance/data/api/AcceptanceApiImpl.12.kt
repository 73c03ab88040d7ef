package ru.x5.dalnetra.taskManager.features.acceptance.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingReleaseRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.UpdatePalletRequest

// Acceptance calls: release an incoming delivery, replace its pallets,
// add an excess pallet and remove one, each sent through the GK HTTP client.
internal class AcceptanceApiImpl(
    private val gkClient: HttpClient
) : AcceptanceApi {

    //PUT
    override suspend fun incomingRelease(incomingId: Long) {
        gkClient.put("api/incomings/$incomingId/release") {
            // The flag is always true here, so this call only releases.
            setBody(IncomingReleaseRequest(true))
        }
    }

    //PUT
    override suspend fun updatePallet(
        arrivalId: Long,
        body: List<UpdatePalletRequest>
    ) {
        // arrivalId fills the same incomings path segment that incomingId fills in the other
        // calls.
        gkClient.put("api/incomings/$arrivalId/pallets") {
            setBody(body)
        }
    }

    //POST
    override suspend fun addPalletToIncoming(
        incomingId: Long,
        palletNumber: String
    ) {
        // The response is read with body() as Unit, the function's return type. The pallet number
        // travels in the query string as "number".
        return gkClient.post("api/incomings/$incomingId/pallets/excess") {
            parameter("number", palletNumber)
        }.body()
    }

    override suspend fun deleteIncomingPallet(
        incomingId: Long,
        palletId: Long
    ) {
        // The path alone names the pallet; no body is sent.
        gkClient.delete("api/incomings/$incomingId/pallets/excess/$palletId")
    }

}
