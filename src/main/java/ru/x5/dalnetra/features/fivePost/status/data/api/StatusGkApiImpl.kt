/*
 * Wraps two Ktor clients for the parcel status feature: the printer list is read through the
 * public client, and cargo barcode print requests are sent through the private client.
 */
package ru.x5.dalnetra.features.fivePost.status.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.features.fivePost.status.data.api.request.PrintCargoBarcodeRequest
import ru.x5.dalnetra.features.fivePost.status.data.api.response.GkPrinterResponse

class StatusGkApiImpl(
    private val publicClient: HttpClient,
    private val privateClient: HttpClient,
) : StatusGkApi {

    /**
     * The JSON response body is deserialized straight into a list of printers.
     */
    override suspend fun getPrinters(): List<GkPrinterResponse> = publicClient.get("api/printers").body()

    override suspend fun printCargoBarcode(request: PrintCargoBarcodeRequest) {
        // The response is never read, so nothing is returned to the caller once the POST
        // completes.
        privateClient.post("api/five-post-parcels/cargo-barcode-print") {
            setBody(request)
        }
    }
}
