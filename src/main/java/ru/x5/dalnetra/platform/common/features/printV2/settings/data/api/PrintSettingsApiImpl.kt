/*
 * Fetches printer lists and price-tag layouts through one Ktor client and runs a price search
 * through a second one. Each method sends one request and deserializes the response body into the
 * declared return type. Query parameters are added only for non-null arguments.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.api.model.PrinterType
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.api.response.PriceSearchResponse
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.api.response.PriceTagLayoutResponse
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.api.response.PrinterResponse

class PrintSettingsApiImpl(
    private val gkPublicHttpClient: HttpClient,
    private val auraGkHttpClient: HttpClient
) : PrintSettingsApi {

    override suspend fun fetchPrinters(type: PrinterType?, isThermo: Boolean?): List<PrinterResponse> {
        val response = gkPublicHttpClient.get("api/printers") {
            // A null filter is left out of the query entirely rather than sent as an empty value.
            type?.let { parameter("type", type) }
            isThermo?.let { parameter("thermo", isThermo) }
        }
        // body() infers its target type from the return type, so the payload must decode as a list
        // of PrinterResponse.
        return response.body()
    }

    override suspend fun fetchLayouts(type: String?, itemId: String?): PriceTagLayoutResponse {
        val response = gkPublicHttpClient.get("api/price-tags/layouts") {
            // The query key is "itemType", not the argument's name.
            type?.let { parameter("itemType", type) }
            itemId?.let { parameter("itemId", itemId) }
        }
        return response.body()
    }

    /**
     * Unlike the other fetchLayouts, this overload POSTs the id list as the request body on the
     * second client and decodes price search results.
     */
    override suspend fun fetchLayouts(itemIds: List<String>): List<PriceSearchResponse> {
        val response = auraGkHttpClient.post("pricing-service/prices/search") {
            setBody(itemIds)
        }
        return response.body()
    }

}
