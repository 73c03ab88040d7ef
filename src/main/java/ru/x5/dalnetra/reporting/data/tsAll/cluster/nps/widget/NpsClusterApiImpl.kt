/*
 * Fetches the NPS widget for the current cluster with a GET through the injected HttpClient and
 * decodes the body into NpsClusterResponse.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.nps.widget

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.common.CurrentClusterProvider

internal class NpsClusterApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    val currentClusterProvider: CurrentClusterProvider
) : NpsClusterApi {

    override suspend fun getWidget(): NpsClusterResponse {
        val response = backendHttpPrivateApiClient.get {
            // The source id is read inside the request builder on each call, so the URL uses
            // whichever cluster is current when the request is made.
            val id = currentClusterProvider.getSourceId()
            url {
                appendPathSegments("aura-dashboards/api-mob/region-ts5")
                appendPathSegments(id)
                appendPathSegments("nps-ts5/widget/")
            }
        }
        // Decodes the response body into NpsClusterResponse.
        return response.body<NpsClusterResponse>()
    }
}
