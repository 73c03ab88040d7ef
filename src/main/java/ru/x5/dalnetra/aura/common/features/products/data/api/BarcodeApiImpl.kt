/*
 * Implements the barcode lookup with the injected Ktor client. It sends a GET to the relative path
 * api/barcode-placement with the barcode as a query parameter. The body is decoded into a nullable
 * GKBarcodeTypeResponse.
 */
package ru.x5.dalnetra.aura.common.features.products.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

import ru.x5.dalnetra.aura.common.features.products.data.api.response.GKBarcodeTypeResponse

internal class BarcodeApiImpl(
    private val privateGkHttpClient: HttpClient
) : BarcodeApi {
    override suspend fun getType(barcode: String): GKBarcodeTypeResponse? =
        privateGkHttpClient.get("api/barcode-placement") {
            parameter("barcode", barcode)
        }.body()
}
