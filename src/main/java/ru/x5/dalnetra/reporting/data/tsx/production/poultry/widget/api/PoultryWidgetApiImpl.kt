/*
 * Fetches the poultry widget for one store with a GET request through the injected Ktor client and
 * deserializes the response body into PoultryWidgetResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.poultry.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.production.poultry.widget.model.PoultryWidgetResponse

class PoultryWidgetApiImpl(private val apiClient: HttpClient) : PoultryWidgetApi {

    override suspend fun getWidget(sapCode: String): PoultryWidgetResponse {
        return apiClient.get {
            url {
                appendPathSegments("aura-dashboards/api-mob/store")
                // The sap code is placed in the path between the store prefix and the widget
                // suffix, so each store has its own URL.
                appendPathSegments(sapCode)
                appendPathSegments("bird-tsx/widget/")
            }
        }.body()
    }
}
