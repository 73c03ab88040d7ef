package ru.x5.dalnetra.taskManager.features.acceptance.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.ArrivalPositionReturnReason
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.UpdatePositionRequest

/**
 * Talks to the acceptance endpoints over the HTTP clients.
 */
class AcceptanceApiImpl(
    private val gkClient: HttpClient,
    private val backendClient: HttpClient,
) : AcceptanceApi {

    override suspend fun getIncomingReturnReasons(
        incomingId: Long,
        positionId: String,
    ): List<ArrivalPositionReturnReason> {
        // body() takes its target type from the declared return type and deserializes the response
        // into a list of return reasons.
        return gkClient
            .get {
                // The path is relative, so it resolves against the default URL configured on
                // gkClient.
                url("api/incomings/$incomingId/positions/$positionId/return-reasons")
            }
            .body()
    }

    override suspend fun updateIncomingPositions(incomingId: Long, body: List<UpdatePositionRequest>) {
        gkClient
            .put {
                url("api/incomings/$incomingId/positions")
                // All positions go in one PUT request, and the response body is never read.
                setBody(body = body)
            }
    }
}
