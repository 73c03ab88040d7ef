/*
 * Loads the cluster widget with a GET through the private backend client. It builds the path from
 * fixed segments around the current cluster's source id and deserializes the body into the
 * response.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.widget

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.common.CurrentClusterProvider

internal class ApelsinClusterApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    val currentClusterProvider: CurrentClusterProvider
) : ApelsinClusterApi {
    override suspend fun getWidget(): ApelsinClusterResponse {
        return backendHttpPrivateApiClient.get {
            // The url block is not suspending, so the id is fetched beforehand
            val id = currentClusterProvider.getSourceId()
            url {
                appendPathSegments("aura-dashboards/api-mob/region-ts5")
                // The id is read on every call, so each request targets whichever cluster is
                // current at that moment.
                appendPathSegments(id)
                appendPathSegments("apelsin-card-ts5/widget/")
            }
        }.body()
    }
}
