/*
 * Sends price-tag printing calls through one injected Ktor HttpClient, each method mapping to a
 * single HTTP endpoint. Request objects go to setBody unchanged, and replies are decoded with
 * body() into the method's return type. The class holds no state besides the client.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.ArrangeColorPrintRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.PrintColorJobsRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.PrintPriceRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.PrintPriceTagRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response.ArrangeColorPrintResponse
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response.PrintColorJobsResponse
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response.PrintPriceResponse
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response.SafePrintPriceTagResponse
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response.StorePropertiesResponse

internal class PrintPriceTagApiImpl(
    private val gkPrivateHttpClient: HttpClient
): PrintPriceTagApi {
    override suspend fun arrangeColorPrint(
        request: ArrangeColorPrintRequest
    ): ArrangeColorPrintResponse {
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
        // A missing or null flag in the store-properties reply counts as disabled, so this returns
        // false rather than null.
        return gkPrivateHttpClient.get("api/store/properties").body<StorePropertiesResponse>().isColorPriceTagPrintEnabled ?: false
    }

    override suspend fun safePrintPrice(
        sortType: String,
        request: List<PrintPriceTagRequest>
    ): SafePrintPriceTagResponse {
        return gkPrivateHttpClient.post("api/price-tags/safeprint") {
            // The sort type goes in the query string as sort=<value>, while the tag list travels
            // in the body.
            parameter("sort", sortType)
            setBody(request)
        }.body<SafePrintPriceTagResponse>()
    }

    override suspend fun printActivatedPriceTags(taskId: Long, request: List<PrintPriceTagRequest>) {
        // The task id is put into the URL path. The reply body is never read, so nothing about the
        // outcome is returned to the caller.
        gkPrivateHttpClient.post("api/tasks/print-price/$taskId/print") {
            setBody(request)
        }
    }

    override suspend fun pricePrint(request: List<PrintPriceRequest>): PrintPriceResponse {
        // Unlike the other endpoints, this path sits under pricing-service rather than api.
        return gkPrivateHttpClient.post("pricing-service/prices/print") {
            setBody(request)
        }.body()
    }
}
