/*
 * Fetches the RTO forecast widget for the current cluster with a GET on the private backend client
 * and decodes the response body into RtoForecastClusterResponse. The path is the cluster's mrm id
 * placed between two fixed segments.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.widget

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.common.CurrentClusterProvider

class RtoForecastClusterTsxApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    val currentClusterProvider: CurrentClusterProvider
) : RtoForecastClusterTsxApi {

    override suspend fun getWidget(): RtoForecastClusterResponse {
        return backendHttpPrivateApiClient.get {
            // Resolved before building the URL, since the url block cannot suspend
            val mrmId = currentClusterProvider.getMrmId()
            url {
                appendPathSegments("aura-dashboards/api-mob/region-tsx")
                // The id becomes its own segment, so id 42 yields
                // aura-dashboards/api-mob/region-tsx/42/rto-forecast-tsx/widget/.
                appendPathSegments(mrmId)
                appendPathSegments("rto-forecast-tsx/widget/")
            }
        }.body()
    }
}
