/*
 * Fetches the widget over HTTP by building a path from the current cluster's source id and
 * deserializing the response body into AvgCheckClusterResponse.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.avgCheck.widget

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.common.CurrentClusterProvider

class AvgCheckClusterApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    val currentClusterProvider: CurrentClusterProvider,
) : AvgCheckClusterApi {

    override suspend fun getWidget():  AvgCheckClusterResponse {
        // The id is read on each call, so every request targets whichever cluster is current then.
        val id = currentClusterProvider.getSourceId()
        return backendHttpPrivateApiClient.get {
            url {
                // Segment order matters: fixed prefix, then cluster id, then widget suffix.
                appendPathSegments("aura-dashboards/api-mob/region-ts5")
                appendPathSegments(id)
                appendPathSegments("avg-check-ts5/widget/")
            }
        }.body()
    }
}
