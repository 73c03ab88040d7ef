package ru.x5.dalnetra.taskManager.features.acceptance.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AddAlcoholSetStampRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AlcoholPackageResponse

class AcceptanceApiImpl(
    private val gkClient: HttpClient,
) : AcceptanceApi {

    override suspend fun addAlcoholStampBySet(
        incomingId: Long,
        positionId: String,
        requestBody: AddAlcoholSetStampRequest,
    ) {
        gkClient.post("api/incomings/$incomingId/positions/$positionId/alcohol-sets/found") {
            // requestBody is an object, so sending it depends on gkClient having a serializer
            // configured.
            setBody(requestBody)
        }
    }

    override suspend fun deleteStamp(incomingId: Long, positionId: String, stamp: String) {
        gkClient.delete("api/incomings/$incomingId/positions/$positionId/alcohol-stamps/$stamp")
    }

    /**
     * Targets the collection path instead of a single stamp, so every stamp of the position goes
     * in one request.
     */
    override suspend fun deleteAllStamps(incomingId: Long, positionId: String) {
        gkClient.delete("api/incomings/$incomingId/positions/$positionId/alcohol-stamps")
    }

    /**
     * Sends the PUT with no body. The reply is decoded into AlcoholPackageResponse, so the server
     * must answer with a body of that shape.
     */
    override suspend fun createViolation(
        incomingId: Long,
        positionId: String,
        boxId: Long
    ): AlcoholPackageResponse =
        gkClient.put("api/incomings/$incomingId/positions/$positionId/alcohol-boxes/$boxId/violation")
            .body()
}
