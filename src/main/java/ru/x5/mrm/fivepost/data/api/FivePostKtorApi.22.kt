package ru.x5.mrm.fivepost.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.util.AttributeKey
import ru.x5.mrm.fivepost.data.api.request.BarcodePrintResultRequest
import ru.x5.mrm.fivepost.data.api.response.CheckCargoPackingResponse
import ru.x5.mrm.fivepost.data.api.response.LinkBarcodeResponse

// Ktor implementation of the FivePost service API.
class FivePostKtorApi(
    private val client: HttpClient
) : FivePostApi {

    override suspend fun checkCargoPacking(
        storeId: String
    ): CheckCargoPackingResponse {
        val request = FivePostRequest.CargoPackagingCheck(
            storeId = storeId
        )
        return client.request(request).body()
    }

    override suspend fun barcodePrintResult(
        request: BarcodePrintResultRequest
    ): HttpResponse = client.request(
        request = FivePostRequest.BarcodePrintResult
    ) {
        // The body is declared as JSON before setBody, so the request object is sent in that
        // format.
        contentType(ContentType.Application.Json)
        setBody(request)
    }

    override suspend fun linkBarcode(
        cargoId: String,
        barcode: String,
        storeId: String
    ): LinkBarcodeResponse {
        val request = FivePostRequest.CargoBarcodeLink(
            cargoId = cargoId,
            barcode = barcode,
            storeId = storeId
        )
        return client.request(request).body()
    }

    override suspend fun unlinkBarcode(cargoId: String, storeId: String) {
        val request = FivePostRequest.CargoBarcodeUnlink(
            cargoId = cargoId,
            storeId = storeId
        )
        // The response is never read, and nothing is returned to the caller.
        client.request(request)
    }

    // Stores the FivePost request in the call attributes and takes the HTTP method from it
    // before the caller's block configures the rest of the request.
    private suspend inline fun HttpClient.request(
        request: FivePostRequest,
        block: HttpRequestBuilder.() -> Unit = {}
    ): HttpResponse {
        val builder = HttpRequestBuilder().apply {
            // The whole FivePostRequest is stored in the call attributes under this name, so later
            // stages of the call can read it. Only its method is copied onto the builder here.
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
            // The method is set before block() runs, so a caller's block can still override it.
            method = request.method
            block()
        }
        return HttpStatement(builder, this).execute()
    }
}
