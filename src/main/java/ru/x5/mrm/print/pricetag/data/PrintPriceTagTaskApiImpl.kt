/*
 * Posts the price tag requests for one task to api/tasks/print-price/{taskId}/print through the
 * injected client.
 */
package ru.x5.mrm.print.pricetag.data

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import ru.x5.mrm.print.pricetag.data.model.PrintPriceTagRequest

class PrintPriceTagTaskApiImpl(
    private val gkPrivateClient: HttpClient
) : PrintPriceTagTaskApi {

    override suspend fun printActivatedPriceTags(taskId: Long, requestBodies: List<PrintPriceTagRequest>) {
        gkPrivateClient.post {
            // The taskId goes into the path and the request list becomes the body; the response is
            // discarded.
            url("api/tasks/print-price/$taskId/print")
            setBody(requestBodies)
        }
    }

}
