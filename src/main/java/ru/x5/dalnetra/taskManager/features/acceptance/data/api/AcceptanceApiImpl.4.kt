package ru.x5.dalnetra.taskManager.features.acceptance.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AddAlcoholStampRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AlcoholSetStampValidateRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingPositionResponse

internal class AcceptanceApiImpl(
    private val gkClient: HttpClient,
) : AcceptanceApi {

    /**
     * The generic type of body() comes from the declared return type, so the response is read as a
     * list of positions.
     */
    override suspend fun getIncomingPositions(incomingId: Long): List<IncomingPositionResponse> =
        gkClient.get("api/incomings/$incomingId/positions").body()

    override suspend fun validateStamp(
        incomingId: Long,
        positionId: String,
        request: AlcoholSetStampValidateRequest,
    ) {
        // The response body is never read here, so a failed check only reaches the caller through
        // how gkClient handles the status.
        gkClient.post("api/incomings/$incomingId/positions/$positionId/alcohol-sets/validate-stamp") {
            setBody(request)
        }
    }

    override suspend fun addAlcoholStamp(
        incomingId: Long,
        positionId: String,
        requestBody: AddAlcoholStampRequest,
    ) {
        gkClient.post("api/incomings/$incomingId/positions/$positionId/alcohol-stamps/found") {
            setBody(requestBody)
        }
    }
}
