/*
 * Loads the widget through the private backend client, builds the path from the current cluster's
 * source id, and decodes the body into the response type.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.widget

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.common.CurrentClusterProvider

class EbitdarPrevClusterApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    val currentClusterProvider: CurrentClusterProvider
) : EbitdarPrevClusterApi {

    override suspend fun getWidget(): EbitdarPrevClusterResponse =
        backendHttpPrivateApiClient.get {
            // The id is read on each request, so the path follows whichever cluster is current
            // when the call is made.
            val id = currentClusterProvider.getSourceId()
            url {
                appendPathSegments("aura-dashboards/api-mob/region-ts5")
                appendPathSegments(id)
                appendPathSegments("ebitdar-ts5/widget/")
            }
        }.body()
}
