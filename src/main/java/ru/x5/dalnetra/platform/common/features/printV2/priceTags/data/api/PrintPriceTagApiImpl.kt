/*
 * Implements PrintPriceTagApi as thin Ktor calls over the injected HttpClient: each method sends
 * one HTTP request and, except printActivatedPriceTags, deserializes the response body into its
 * declared return type. Paths carry no host, so the base address comes from how the injected
 * client is configured. The client is the only shared state, and the calls need no particular
 * order.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.ArrangeColorPrintRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.PrintColorJobsRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.PrintPriceRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.PrintPriceTagRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.response.ArrangeColorPrintResponse
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.response.PrintColorJobsResponse
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.response.PrintPriceResponse
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.response.SafePrintPriceTagResponse
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.response.StorePropertiesResponse

class PrintPriceTagApiImpl(private val gkPrivateHttpClient: HttpClient) :
    PrintPriceTagApi {

    override suspend fun arrangeColorPrint(request: ArrangeColorPrintRequest): ArrangeColorPrintResponse {
        return gkPrivateHttpClient.post("api/price-tags/arrange-color-print") {
            setBody(request)
        }.body()
    }

    override suspend fun printColorJobs(request: PrintColorJobsRequest): PrintColorJobsResponse {
        return gkPrivateHttpClient.post("api/price-tags/color-print-jobs") {
            setBody(request)
        }.body()
    }

    override suspend fun isColorPrintEnabled(): Boolean {
        // The store properties response is read only for its color print flag.
        val response = gkPrivateHttpClient.get("api/store/properties").body<StorePropertiesResponse>()
        // A missing (null) flag counts as disabled, so callers get false rather than null.
        return response.isColorPriceTagPrintEnabled ?: false
    }

    override suspend fun safePrintPrice(
        sortType: String,
        request: List<PrintPriceTagRequest>
    ): SafePrintPriceTagResponse {
        return gkPrivateHttpClient.post("api/price-tags/safeprint") {
            // The sort type goes in the query string, and the list of price tags goes in the body.
            parameter("sort", sortType)
            setBody(request)
        }.body()
    }

    override suspend fun printActivatedPriceTags(
        taskId: String,
        request: List<PrintPriceTagRequest>
    ) {
        // The task id is placed into the path as given. The response is never read, so the method
        // returns Unit whatever the server sends back.
        gkPrivateHttpClient.post("api/tasks/print-price/" + taskId + "/print") {
            setBody(request)
        }
    }

    override suspend fun pricePrint(request: List<PrintPriceRequest>): PrintPriceResponse {
        // This endpoint sits under a pricing-service prefix instead of the api prefix used by the
        // other calls.
        return gkPrivateHttpClient.post("pricing-service/prices/print") {
            setBody(request)
        }.body()
    }
}
