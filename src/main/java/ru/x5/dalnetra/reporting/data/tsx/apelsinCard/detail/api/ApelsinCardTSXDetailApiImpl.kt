/*
 * Implements both calls as Ktor GET requests whose path is a fixed prefix, then the store code,
 * then a report suffix; the response body is deserialized into each method's return type.
 */
package ru.x5.dalnetra.reporting.data.tsx.apelsinCard.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.tsx.apelsinCard.detail.model.ApelsinCardTSXDetailResponse

class ApelsinCardTSXDetailApiImpl(private val httpClient: HttpClient) : ApelsinCardTSXDetailApi {
    override suspend fun getMonths(sapCode: String?): List<String?>? =
        httpClient.get {
            url {
                appendPathSegments("digital-assistant/api/stores")
                appendPathSegments(sapCode!!)
                appendPathSegments("apelsin-card/months/")
            }
        }.body()

    override suspend fun getDetail(
        sapCode: String?,
        startDt: String?,
        endDt: String?
    ): ApelsinCardTSXDetailResponse =
        httpClient.get {
            url {
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode!!)
                appendPathSegments("apelsin-card/detail/")
                // Each date bound becomes a query parameter only when it is non-null, so either
                // bound or both can be left out.
                startDt?.let { parameters.append("start_dt", it) }
                endDt?.let { parameters.append("end_dt", it) }
            }
        }.body()
}
