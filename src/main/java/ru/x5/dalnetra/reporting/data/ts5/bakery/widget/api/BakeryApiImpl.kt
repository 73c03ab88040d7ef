/*
 * Implements BakeryApi with one Ktor GET request on the injected HttpClient. The store's sapCode
 * is placed between fixed path segments.
 */
package ru.x5.dalnetra.reporting.data.ts5.bakery.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
import io.ktor.http.HttpMethod
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.ts5.bakery.widget.model.BakeryWeekResponse

internal class BakeryApiImpl(
    private val backendHttpPrivateApiClient: HttpClient
) : BakeryApi {
    
    override suspend fun getBakeryWeek(sapCode: String): BakeryWeekResponse {

        // prepareRequest only builds an HttpStatement; nothing is sent until execute is called
        // below.
        val statement = backendHttpPrivateApiClient.prepareRequest {
            url {
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode)
                appendPathSegments("baking-ts5/widget/")
            }
            method = HttpMethod.Get
        }
        // execute sends the request, and body() converts the response into BakeryWeekResponse
        // using the client's configured transformers.
        return statement.execute().body()
    }
}
