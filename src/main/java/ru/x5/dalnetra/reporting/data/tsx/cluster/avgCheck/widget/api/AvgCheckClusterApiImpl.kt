/*
 * Loads the average-check cluster widget with a GET on the injected client and decodes the body
 * into the response model. The request path puts the current cluster id between fixed segments.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.avgCheck.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.common.CurrentClusterProvider
import ru.x5.dalnetra.reporting.data.tsx.cluster.avgCheck.widget.model.AvgCheckClusterResponse

class AvgCheckClusterApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    val currentClusterProvider: CurrentClusterProvider
) : AvgCheckClusterApi {
    override suspend fun getWidget(): AvgCheckClusterResponse =
        backendHttpPrivateApiClient.get {
            // Because this is read inside the request builder, each call uses the id current at
            // that moment rather than one captured when the object was built.
            val mrmId = currentClusterProvider.getMrmId()
            url {
                appendPathSegments("aura-dashboards/api-mob/region-tsx")
                // The id goes between the prefix and the suffix, giving for example
                // region-tsx/42/avg-check-tsx/widget/.
                appendPathSegments(mrmId)
                appendPathSegments("avg-check-tsx/widget/")
            }
        }.body<AvgCheckClusterResponse>()
}
