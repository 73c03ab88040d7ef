/*
 * Fetches the RTO daily widget for the current cluster with a GET request on the private backend
 * client and deserializes the reply body into RtoDailyClusterResponse, building the path from a
 * fixed prefix, the cluster id and a fixed suffix.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.rtoDaily.widget

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.common.CurrentClusterProvider

//--- Data source implementation for RTO Daily TSX Cluster Widget ---
class RtoDailyClusterApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    val currentClusterProvider: CurrentClusterProvider,
) : RtoDailyClusterApi {

    override suspend fun getWidget(): RtoDailyClusterResponse {
        return backendHttpPrivateApiClient.get {
            // The id is read inside the request builder, so every call uses the provider's value
            // at request time.
            val id = currentClusterProvider.getMrmId()
            url {
                appendPathSegments("aura-dashboards/api-mob/region-tsx")
                appendPathSegments(id)
                appendPathSegments("rto-today-tsx/widget/")
            }
        }.body()
    }
}
