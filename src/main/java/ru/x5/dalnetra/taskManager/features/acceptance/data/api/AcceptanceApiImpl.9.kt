package ru.x5.dalnetra.taskManager.features.acceptance.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingPositionsActualQuantityRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingPositionsActualQuantityResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingPositionsProductionDateRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingPositionsProductionDateResponse

/**
 * Holds the requests that send incoming positions data
 * (actual quantity and production date) and read back their responses.
 */
class AcceptanceApiImpl(
    private val gkClient: HttpClient,
) : AcceptanceApi {

    /**
     * The path is relative, so gkClient must supply the base URL; a Long incomingId needs no
     * escaping.
     */
    override suspend fun incomingPositionsActualQuantity(
        incomingId: Long,
        requestBody: IncomingPositionsActualQuantityRequest,
    ): IncomingPositionsActualQuantityResponse =
        gkClient.post("api/incomings/${incomingId}/positions/actual-quantity") {
            // Sending a model object needs a serializer on gkClient; body() parses the reply into
            // the declared response type.
            setBody(requestBody)
        }.body()

    override suspend fun incomingPositionsProductionDate(
        incomingId: Long,
        requestBody: IncomingPositionsProductionDateRequest,
    ): IncomingPositionsProductionDateResponse =
        gkClient.post("api/incomings/${incomingId}/positions/production-date") {
            setBody(requestBody)
        }.body()
}
