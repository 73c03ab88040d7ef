/*
 * Fetches the performance widget with a GET request on the private backend HttpClient and decodes
 * the body into PerformanceWidgetResponse. The request goes to the SAP-code path for the given
 * store.
 */
package ru.x5.dalnetra.reporting.data.ts4.performance.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.ts4.performance.widget.model.PerformanceWidgetResponse

class PerformanceWidgetApiImpl(
    private val backendHttpPrivateApiClient: HttpClient
) : PerformanceWidgetApi {

    override suspend fun getPerformanceWidgetResponse(
        sapCode: String
    ): PerformanceWidgetResponse = backendHttpPrivateApiClient.get {
        // The path comes out as aura-dashboards/api-mob/store/{sapCode}/productivity-ts4/widget/.
        // Slashes inside the literal strings split them into separate path segments.
        url {
            appendPathSegments("aura-dashboards/api-mob/store")
            appendPathSegments(sapCode)
            appendPathSegments("productivity-ts4/widget/")
        }
    }.body()
}
