/*
 * Wraps one injected HttpClient for shipment and barcode calls: each PUT sends no body and ignores
 * the response, while the barcode lookup decodes its reply.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.put

import ru.x5.dalnetra.aura.common.features.products.data.api.response.GKBarcodeTypeResponse

// Suspend requests that send veterinary certificate requests, confirm EGAIS and marking,
// and fetch barcode placement data through the GK HTTP client.
public class ShipmentApiImpl(
    private val gkClient: HttpClient,
) : ShipmentApi {

    override suspend fun sendVeterinaryCertificatesRequest(shipmentId: String, vehicleNumber: String) {
        gkClient.put("api/shipments/$shipmentId/veterinary-certificates/request") {
            // The vehicle number travels as a query parameter, not in a request body.
            parameter("vehicleNumber", vehicleNumber)
        }
    }

    override suspend fun confirmEgais(shipmentId: String) {
        // Unlike the certificates path, this path ends with a slash, and the same holds for the
        // marking confirmation.
        gkClient.put("api/shipments/$shipmentId/confirm-egais/")
    }

    override suspend fun confirmMarking(shipmentId: String) {
        gkClient.put("api/shipments/$shipmentId/confirm-marking/")
    }

    @Deprecated(message = "Use GkKtorAuthApi.barcodePlacement instead")
    override suspend fun barcodePlacement(barcode: String): GKBarcodeTypeResponse {
        // The type for body() is inferred from the function's return type, so the response is
        // decoded into GKBarcodeTypeResponse.
        return gkClient.get("api/barcode-placement") {
            parameter("barcode", barcode)
        }.body()
    }
}
