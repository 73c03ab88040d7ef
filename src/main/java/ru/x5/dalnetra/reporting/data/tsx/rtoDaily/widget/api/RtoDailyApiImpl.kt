/*
 * Loads the daily RTO dashboard for one store through the injected Ktor client and deserializes
 * the response body into the response model.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoDaily.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.rtoDaily.widget.model.RtoDailyResponse

class RtoDailyApiImpl(private val backendHttpPrivateApiClient: HttpClient) : RtoDailyApi {
    override suspend fun getRtoDaily(sapCode: String): RtoDailyResponse {
        return backendHttpPrivateApiClient.get {
            url {
                // The segments are appended in this order, so the path ends in
                // digital-assistant/api/stores/{sapCode}/rto-daily/dashboard/, with the trailing
                // slash kept.
                appendPathSegments("digital-assistant/api/stores")
                appendPathSegments(sapCode)
                appendPathSegments("rto-daily/dashboard/")
            }
        }.body()
    }
}
