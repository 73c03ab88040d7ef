/*
 * Fetches the cluster widget with a GET request whose path holds the current cluster's source id
 * between two fixed parts, then decodes the body into RtoForecastClusterResponse.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.widget

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.common.CurrentClusterProvider

internal class RtoForecastClusterApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    val currentClusterProvider: CurrentClusterProvider
) : RtoForecastClusterApi {
    override suspend fun getWidget(): RtoForecastClusterResponse {
        // This path uses the source id, not the MRM id used by the detail request, and reads it
        // again on every call.
        val regionTs5Id = currentClusterProvider.getSourceId()
        return backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("aura-dashboards/api-mob/region-ts5")
                appendPathSegments(regionTs5Id)
                appendPathSegments("rto-forecast-ts5/widget/")
            }
        }.body()
    }
}
