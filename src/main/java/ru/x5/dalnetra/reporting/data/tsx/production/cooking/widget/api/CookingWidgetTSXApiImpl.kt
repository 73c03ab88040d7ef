/*
 * Loads the cooking widget for a store with a Ktor GET request and deserializes the response body
 * into the widget response type.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cooking.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.production.cooking.widget.model.CookingWidgetTSXResponse

internal class CookingWidgetTSXApiImpl(
    private val apiClient: HttpClient
) : CookingWidgetTSXApi {

    override suspend fun getWidgetInfo(sapCode: String): CookingWidgetTSXResponse {
        val response = apiClient.get {
            url {
                appendPathSegments("aura-dashboards/api-mob/store")
                // The SAP code becomes its own path segment, placed between the fixed store prefix
                // and the widget suffix.
                appendPathSegments(sapCode)
                appendPathSegments("cooking-tsx/widget/")
            }
        }

        return response.body()
    }
}
