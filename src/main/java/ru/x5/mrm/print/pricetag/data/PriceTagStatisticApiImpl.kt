/*
 * Posts the printed PLU list to the relative path api/items_printed/ through the injected Ktor
 * client.
 */
package ru.x5.mrm.print.pricetag.data

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import ru.x5.mrm.print.pricetag.data.model.PluRequest

class PriceTagStatisticApiImpl(private val httpClient: HttpClient) : PriceTagStatisticApi {

    override suspend fun sendPrintedPluListSuspend(bodies: List<PluRequest>) {
        val urlString = "api/items_printed/"
        // The response is not read, and nothing is returned to the caller.
        httpClient.post {
            url(urlString)
            setBody(bodies)
        }
    }

}
