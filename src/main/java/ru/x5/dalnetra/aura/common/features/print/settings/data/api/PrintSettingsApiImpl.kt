/*
 * Fetches printers and price-tag layouts with GET requests on relative paths, adding query
 * parameters only for the filters given and turning the response body into each method's return
 * type.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import ru.x5.dalnetra.aura.common.features.print.settings.data.api.model.PrinterType
import ru.x5.dalnetra.aura.common.features.print.settings.data.api.response.PriceTagLayoutResponse
import ru.x5.dalnetra.aura.common.features.print.settings.data.api.response.PrinterResponse

class PrintSettingsApiImpl(private val gkPublicHttpClient: HttpClient) :
    PrintSettingsApi {

    /**
     * A null type or isThermo leaves that filter out of the query, so passing both null asks for
     * the unfiltered printer list.
     */
    override suspend fun fetchPrinters(type: PrinterType?, isThermo: Boolean?): List<PrinterResponse> {
        return gkPublicHttpClient.get(urlString = "api/printers"){
            type?.let { parameter("type", type) }
            isThermo?.let { parameter("thermo", isThermo) }
        }.body()
    }

    override suspend fun fetchLayouts(type: String?, itemId: String?): PriceTagLayoutResponse {
        return gkPublicHttpClient.get(urlString = "api/price-tags/layouts"){
            // The type argument is sent under the query name itemType.
            type?.let { parameter("itemType", type) }
            itemId?.let { parameter("itemId", itemId) }
        }.body()
    }

    override suspend fun fetchLayouts(itemIds: List<String>): List<PriceTagLayoutResponse> {
        return gkPublicHttpClient.get(urlString = "api/price-tags/items-layouts"){
            // Each id becomes its own repeated itemIds parameter, so ["1","2"] gives
            // itemIds=1&itemIds=2, and an empty list sends none.
            itemIds.forEach { itemId ->
                parameter("itemIds", itemId)
            }
        }.body()
    }
}
