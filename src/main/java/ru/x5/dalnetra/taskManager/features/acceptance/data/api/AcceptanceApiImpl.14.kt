/*
 * Reads acceptance data over HTTP with the first injected Ktor client, and each call turns the
 * JSON reply into its declared return type.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import ru.x5.dalnetra.aura.common.features.print.settings.data.api.response.PrinterResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.ArrivalPalletPositionResponse

internal class AcceptanceApiImpl(
    private val gkClient: HttpClient,
    private val prosimoClient: HttpClient,
) : AcceptanceApi {

    override suspend fun getArrivalPalletPositions(
        arrivalId: Long,
        palletId: Long,
    ): List<ArrivalPalletPositionResponse> {
        // Both ids go straight into the path, and `body()` parses the reply as a list of
        // positions.
        return gkClient.get("api/incomings/$arrivalId/pallets/$palletId/positions").body()
    }

    override suspend fun getSystemPrintersNotThermo(type: String, thermo: Boolean): List<PrinterResponse> {
        // Both filters go as query parameters, with `thermo` sent as the text true or false.
        return gkClient.get("api/printers") {
            parameter("type", type)
            parameter("thermo", thermo)
        }.body()
    }
}
