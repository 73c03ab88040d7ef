/*
 * Fetches the losses widget over the private backend HTTP client and decodes the JSON body into
 * LossesClusterResponse.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.widget

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.common.CurrentClusterProvider

internal class LossesClusterApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    val currentClusterProvider: CurrentClusterProvider
) : LossesClusterApi {
    override suspend fun getWidget(): LossesClusterResponse = backendHttpPrivateApiClient.get {
        // The source id is read on every call, inside the request builder, so the path follows
        // whatever cluster the provider reports at that moment.
        val id = currentClusterProvider.getSourceId()
        url {
            appendPathSegments("aura-dashboards/api-mob/region-ts5")
            // The id sits between the region prefix and the losses widget suffix.
            appendPathSegments(id)
            appendPathSegments("losses-ts5/widget/")
        }
    }.body<LossesClusterResponse>()
}
