package ru.x5.dalnetra.taskManager.features.acceptance.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.BoxResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingsItemSearchRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingsItemSearchResponse

class AcceptanceApiImpl(
    private val gkClient: HttpClient
) : AcceptanceApi {

    override suspend fun nullifyPosition(
        incomingId: Long,
        positionId: String
    ) {
        // Relative path with no leading slash, so gkClient must supply the base URL.
        val url = "api/incomings/$incomingId/positions/$positionId/markable/" +
                "nullify"
        // The response is not read; the call only waits for the PATCH to finish.
        gkClient.patch(url)
    }

    override suspend fun getBox(incomingId: Long, boxNumber: String): BoxResponse {
        val url = "api/incomings/$incomingId/alcohol-boxes"
        return gkClient.get(url) {
            // Sent as a query parameter, so Ktor URL-encodes the box number.
            parameter("boxNum", boxNumber)
        }.body()
    }

    override suspend fun incomingsItemSearch(
        incomingId: Long,
        request: IncomingsItemSearchRequest
    ): IncomingsItemSearchResponse {
        val url = "api/incomings/$incomingId/item-search"
        return gkClient.post(url) {
            // Needs a content serializer installed on gkClient for the request type.
            setBody(request)
        }.body()
    }
}
