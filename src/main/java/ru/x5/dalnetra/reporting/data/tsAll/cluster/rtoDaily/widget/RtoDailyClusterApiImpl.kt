/*
 * Fetches the widget with an HTTP GET on a path built from fixed segments around the current
 * cluster's source id, then deserializes the response body into RtoDailyClusterResponse.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoDaily.widget

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.common.CurrentClusterProvider

class RtoDailyClusterApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    val currentClusterProvider: CurrentClusterProvider,
) : RtoDailyClusterApi {

    /**
     * Suspends for both the id lookup and the request, and exceptions from either reach the caller
     * unchanged.
     */
    override suspend fun getWidget(): RtoDailyClusterResponse =
        backendHttpPrivateApiClient.get {
            // Resolved before building the URL, since the url block cannot suspend
            val id = currentClusterProvider.getSourceId()
            url {
                appendPathSegments("aura-dashboards/api-mob/region-ts5")
                appendPathSegments(id)
                appendPathSegments("rto-today-ts5/widget/")
            }
        }.body()
}
