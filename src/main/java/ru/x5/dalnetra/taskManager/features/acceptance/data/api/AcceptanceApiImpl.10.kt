package ru.x5.dalnetra.taskManager.features.acceptance.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingPositionsWithoutCisQuantityRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingPositionsWithoutCisQuantityResponse

class AcceptanceApiImpl(
    private val gkClient: HttpClient
) : AcceptanceApi {
    override suspend fun patchIncomingPositionsWithoutCisQuantity(
        incomingId: Long,
        article: String,
        origin: String?
    ): IncomingPositionsWithoutCisQuantityResponse {
        // The path has no leading slash, so it resolves relative to the base URL configured on
        // gkClient.
        val response = gkClient.patch("api/incomings/$incomingId/positions/without-cis-quantity") {
            parameter("article", article)
            // A null origin omits the query parameter entirely instead of sending it empty.
            origin?.let { parameter("origin", it) }
        }
        return response.body()
    }

    override suspend fun deleteIncomingPositionsWithoutCisQuantity(
        incomingId: Long,
        article: String
    ) {
        // The response body is not read; only completion is awaited.
        gkClient.delete("api/incomings/$incomingId/positions/without-cis-quantity") {
            parameter("article", article)
        }
    }

    override suspend fun putIncomingPositionsWithoutCisQuantity(
        incomingId: Long,
        requestBody: IncomingPositionsWithoutCisQuantityRequest
    ) {
        gkClient.put("api/incomings/$incomingId/positions/without-cis-quantity") {
            // No content type is set here; serializing the object relies on gkClient's content
            // negotiation.
            setBody(requestBody)
        }
    }
}
