/*
 * Implements AcceptanceApi over one injected Ktor HttpClient: each method sends a single request
 * on a relative path and turns the response body into the declared response type.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import ru.x5.dalnetra.aura.common.features.products.data.api.response.GKBarcodeTypeResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.RSLStatusRequestFix
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.RSLStatusResponse

class AcceptanceApiImpl(
    private val gkClient: HttpClient
) : AcceptanceApi {

    override suspend fun calculateRSLStatus(incomingId: Long, positionId: String, requestBody: RSLStatusRequestFix): RSLStatusResponse {
        // The incoming and position ids go into the path, and the request object is sent as the
        // PUT body.
        return gkClient.put("api/incomings/$incomingId/positions/$positionId/rsl/calculate-rsl-status") {
            setBody(requestBody)
        }.body<RSLStatusResponse>()
    }

    @Deprecated(message = "Use GkKtorAuthApi.barcodePlacement instead")
    override suspend fun barcodePlacement(barcode: String): GKBarcodeTypeResponse {
        // The barcode goes as a query parameter, which Ktor URL-encodes, so special characters
        // need no escaping here.
        return gkClient.get("api/barcode-placement") {
            parameter("barcode", barcode)
        }.body<GKBarcodeTypeResponse>()
    }
}
