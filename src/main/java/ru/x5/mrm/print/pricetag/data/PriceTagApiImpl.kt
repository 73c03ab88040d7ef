/*
 * Implements safe printing with one POST to api/price-tags/safeprint over the named public
 * HttpClient. It sends the sort type as a query parameter and the whole request list as one body,
 * then reads the reply as SafePrintPriceTagResponse.
 */
package ru.x5.mrm.print.pricetag.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.mrm.print.pricetag.data.model.PrintPriceTagRequest
import ru.x5.mrm.print.pricetag.data.model.SafePrintPriceTagResponse

internal class PriceTagApiImpl(
    private val gkPublicClient: HttpClient,
) : PriceTagApi {
    override suspend fun safePrintPriceSuspend(
        sortType: String,
        requestBodies: List<PrintPriceTagRequest>,
    ): SafePrintPriceTagResponse = gkPublicClient.post(
        urlString = "api/price-tags/safeprint"
    ) {
        // Becomes the sort query parameter, "direct" by default.
        parameter("sort", sortType)
        // The whole list goes in one request body, so an empty list is sent as well.
        setBody(requestBodies)
    }.body()
}
