/*
 * Builds a GET request on the shared Ktor client for a store's card detail endpoint and
 * deserializes the body into the response model.
 */
package ru.x5.dalnetra.reporting.data.ts5.apelsinCard.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.ts5.apelsinCard.detail.model.ApelsinCardTS5DetailResponse

class ApelsinCardTS5DetailApiImpl(private val httpClient: HttpClient) : ApelsinCardTS5DetailApi {

    override suspend fun getDetail(
        sapCode: String,
        startDt: String?,
        endDt: String?
    ): ApelsinCardTS5DetailResponse {
        return httpClient.get {
            url {
                appendPathSegments("aura-dashboards/api-mob/store")
                // The store code is placed between the fixed prefix and suffix segments.
                appendPathSegments(sapCode)
                appendPathSegments("apelsin-card/detail/")
                // A null date adds no query parameter at all, so the server gets only the bounds
                // that were supplied.
                startDt?.let { parameters.append("start_dt", it) }
                endDt?.let { parameters.append("end_dt", it) }
            }
        }.body()
    }
}
