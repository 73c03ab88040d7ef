/*
 * Fetches the forecast widget over HTTP for the current cluster and decodes the body into the
 * response type. The cluster's source id is read first and placed between two fixed path parts.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarForecast.widget

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.common.CurrentClusterProvider

internal class EbitdarForecastClusterApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    val currentClusterProvider: CurrentClusterProvider,
) : EbitdarForecastClusterApi {
    override suspend fun getWidget(): EbitdarForecastClusterResponse {
        // The id is read on every call, so each request follows whichever cluster the provider
        // reports at that moment.
        val id = currentClusterProvider.getSourceId()
        return backendHttpPrivateApiClient.get {
            url {
                // The three calls build the path region-ts5/{id}/ebitdar-forecast-ts5/widget/ with
                // a trailing slash.
                appendPathSegments("aura-dashboards/api-mob/region-ts5")
                appendPathSegments(id)
                appendPathSegments("ebitdar-forecast-ts5/widget/")
            }
        }.body()
    }
}
