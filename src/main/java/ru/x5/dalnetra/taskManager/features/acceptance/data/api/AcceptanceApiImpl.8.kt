package ru.x5.dalnetra.taskManager.features.acceptance.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.ArrivalResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingCisesRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingPositionsNoTaxAlcoholDataMatrixQuantityResponse

class AcceptanceApiImpl(
    private val gkClient: HttpClient
) : AcceptanceApi {

    override suspend fun getIncoming(incomingId: Long): ArrivalResponse {
        return gkClient.get {
            url("api/incomings/$incomingId")
        }.body()
    }

    override suspend fun incomingCises(
        incomingId: Long,
        requestBody: IncomingCisesRequest
    ) {
        // The response is discarded, so callers get nothing back. Whether a non-success status
        // throws depends on how gkClient is set up.
        gkClient.post {
            url("api/incomings/$incomingId/cises")
            setBody(requestBody)
        }
    }

    override suspend fun incomingPositionsNoTaxAlcoholDataMatrixQuantity(
        incomingId: Long,
        article: String
    ): IncomingPositionsNoTaxAlcoholDataMatrixQuantityResponse {
        return gkClient.get {
            url("api/incomings/$incomingId/positions/no-tax-alcohol-datamatrix-quantity")
            // Ktor URL-encodes the article value in the query string, so callers pass it raw.
            parameter(
                key = "article",
                value = article
            )
        }.body()
    }


}
