/*
 * Fetches the traffic widget for the current cluster with a GET on the private backend client and
 * decodes the body into TrafficClusterResponse. The path is keyed by the provider's source id, not
 * the mrm id.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.traffic.widget

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.common.CurrentClusterProvider

class TrafficClusterApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    val currentClusterProvider: CurrentClusterProvider
) : TrafficClusterApi {

    override suspend fun getWidget(): TrafficClusterResponse {
        return backendHttpPrivateApiClient.get {
            // Resolved before building the URL, since the url block cannot suspend
            val id = currentClusterProvider.getSourceId()
            url {
                appendPathSegments("aura-dashboards/api-mob/region-ts5")
                // For source id 7 the path becomes
                // aura-dashboards/api-mob/region-ts5/7/traffic-ts5/widget/.
                appendPathSegments(id)
                appendPathSegments("traffic-ts5/widget/")
            }
        }.body()
    }
}
