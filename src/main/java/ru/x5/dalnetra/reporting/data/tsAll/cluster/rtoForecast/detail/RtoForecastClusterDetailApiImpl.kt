/*
 * Sends a GET request through the private backend client and decodes the reply. The path puts the
 * current cluster's source id between fixed segments, and the query carries optional paging and
 * repeated sort parameters.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.detail

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.common.CurrentClusterProvider
import ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.models.RtoForecastTS5DetailResponse
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail.RtoForecastClusterReqParams

class RtoForecastClusterDetailApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    val currentClusterProvider: CurrentClusterProvider,
) : RtoForecastClusterDetailApi {

    override suspend fun getResponse(
        params: RtoForecastClusterReqParams,
    ): RtoForecastTS5DetailResponse {
        // The source id is looked up on every call rather than stored, so each request uses
        // whatever the provider returns at that moment.
        val sourceId = currentClusterProvider.getSourceId()
        val response = backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("aura-dashboards/api-mob/region-ts5")
                appendPathSegments(sourceId)
                appendPathSegments("rto-forecast-ts5/detail/")

                // A null page or size leaves that parameter out of the query; size goes out under
                // the key page_size.
                params.paginationParams.page?.let { parameters.append("page", it.toString()) }
                params.paginationParams.size?.let { parameters.append("page_size", it.toString()) }

                // Each order entry becomes its own order parameter, in list order; an empty list
                // adds none.
                params.orderParams.forEach { parameters.append("order", it) }
            }
        }.body<RtoForecastTS5DetailResponse>()

        return response
    }
}
