/*
 * Fetches the fish widget payload through the injected Ktor client. It builds a store-specific URL
 * path and deserializes the response body into FishResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.fish.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.production.fish.widget.response.FishResponse

class FishWidgetApiImpl(private val backendHttpPrivateApiClient: HttpClient) : FishWidgetApi {
    override suspend fun getFishResponse(sapCode: String): FishResponse {
        return backendHttpPrivateApiClient.get {
            url {
                // Segments are appended in this order, so sapCode lands between the store prefix
                // and the fish-tsx widget suffix.
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode)
                appendPathSegments("fish-tsx/widget/")
            }
        }.body<FishResponse>()
    }
}
