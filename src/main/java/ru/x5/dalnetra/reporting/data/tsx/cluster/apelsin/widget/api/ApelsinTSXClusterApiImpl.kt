/*
 * Requests the cluster widget with the injected Ktor client on a path built around the current
 * cluster id, then deserializes the body into the widget response.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.common.CurrentClusterProvider
import ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.widget.model.ApelsinTSXClusterResponse

internal class ApelsinTSXClusterApiImpl constructor(
    private val backendHttpPrivateApiClient: HttpClient,
    val currentClusterProvider: CurrentClusterProvider
) : ApelsinTSXClusterApi {

    override suspend fun getWidget(): ApelsinTSXClusterResponse {
        return backendHttpPrivateApiClient.get {
            // The id is read inside the request builder, so it is fetched again on every call.
            val mrmId = currentClusterProvider.getMrmId()
            url {
                // Slashes inside these strings split them into separate path segments, and the
                // trailing slash after widget stays in the final path.
                appendPathSegments("aura-dashboards/api-mob/region-tsx")
                appendPathSegments(mrmId)
                appendPathSegments("apelsin-card-tsx/widget/")
            }
        }.body()
    }
}
