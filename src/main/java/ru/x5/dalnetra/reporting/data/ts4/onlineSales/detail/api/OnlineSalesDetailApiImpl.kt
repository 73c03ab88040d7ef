/*
 * Builds a GET request to the store's online-ts4 detail endpoint, with sapCode as a path segment
 * and the dates as optional query parameters, then deserializes the body into
 * OnlineSalesDetailResponse.
 */
package ru.x5.dalnetra.reporting.data.ts4.onlineSales.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.ts4.onlineSales.detail.model.OnlineSalesDetailResponse

class OnlineSalesDetailApiImpl(private val httpClient: HttpClient) : OnlineSalesDetailApi {
    override suspend fun getOnlineSalesDetail(
        sapCode: String?,
        startDt: String?,
        endDt: String?
    ): OnlineSalesDetailResponse {
        return httpClient.get {
            url {
                appendPathSegments("aura-dashboards/api-mob/store")
                // The `!!` makes a null sapCode throw NullPointerException before any request is
                // sent.
                appendPathSegments(sapCode!!)
                appendPathSegments("online-ts4/detail/")
                // A null date is left out of the query entirely, so the request carries neither an
                // empty value nor a "null" one.
                startDt?.let { parameters.append("start_dt", it) }
                endDt?.let { parameters.append("end_dt", it) }
            }
        }.body()
    }
}
