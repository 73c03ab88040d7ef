/*
 * Wraps five HTTP endpoints for checking marked products, each sent as a Ktor GET or POST whose
 * response body is deserialized into the method's return type. The price-tag check goes through
 * the public client and the other four calls go through the private one. Paths are relative, so
 * each resolves against the base the chosen client is set up with. Methods share no state beyond
 * the two clients and need no call order.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.AlcoPlatformCheckItemRequest
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.AlcoPlatformCheckItemResponse
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.GKBarcodeTypeResponse
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.MarkPlatformCheckDataMatrixRequest
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.MarkPlatformCheckDataMatrixResponse
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.MarkingItemResponse

@Deprecated("")
internal class MarkingCheckProductApiImpl(
    private val publicGkHttpClient: HttpClient,
    private val privateGkHttpClient: HttpClient,
) : MarkingCheckProductApi {

    override suspend fun getPriceCheck(itemIds: List<String>): List<PriceCheckResponse> {
        return publicGkHttpClient.get("api/price-tags/checks") {
            // Each id becomes a repeated query parameter, so ["a","b"] yields
            // ?itemIds=a&itemIds=b, and an empty list sends no itemIds parameter at all.
            itemIds.forEach {
                parameter("itemIds", it)
            }
        }.body()
    }

    override suspend fun barcodePlacement(barcode: String): GKBarcodeTypeResponse {
        return privateGkHttpClient.get("api/barcode-placement") {
            // The barcode is sent as one query parameter, which Ktor URL-encodes.
            parameter("barcode", barcode)
        }.body()
    }

    override suspend fun markPlatformCheckDataMatrix(request: MarkPlatformCheckDataMatrixRequest): MarkPlatformCheckDataMatrixResponse {
        return privateGkHttpClient.post("api/mark-platform/check-datamatrix") {
            // The request object is passed whole as the body, so its encoding depends on the
            // client's serializer.
            setBody(request)
        }.body()
    }

    override suspend fun alcoPlatformCheckItem(request: AlcoPlatformCheckItemRequest): AlcoPlatformCheckItemResponse {
        return privateGkHttpClient.post("api/alco-platform/check-item") {
            setBody(request)
        }.body()
    }

    override suspend fun checkMarkItem(dataMatrix: String): MarkingItemResponse {
        return privateGkHttpClient.get("api/check-mark/check-discount/item") {
            // The data matrix travels as the "identifier" query parameter, URL-encoded by Ktor.
            parameter("identifier", dataMatrix)
        }.body()
    }
}
