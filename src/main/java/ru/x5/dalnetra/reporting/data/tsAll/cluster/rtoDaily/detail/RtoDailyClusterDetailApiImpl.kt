/*
 * Fetches a detail response over HTTP: the current cluster's source id sits between fixed path
 * segments, paging and order values become query parameters, and the body decodes into the
 * response type.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoDaily.detail

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.common.CurrentClusterProvider
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.detail.RtoDailyClusterReqParams

class RtoDailyClusterDetailApiImpl(
    val httpClient: HttpClient,
    val currentClusterProvider: CurrentClusterProvider
) : RtoDailyClusterDetailApi {

    override suspend fun getResponse(params: RtoDailyClusterReqParams): RtoDailyClusterDetailResponse {

        val id = currentClusterProvider.getSourceId()

        return httpClient.get {
            url {
                appendPathSegments("aura-dashboards/api-mob/region-ts5")
                appendPathSegments(id)
                appendPathSegments("rto-today-ts5/detail/")
                // A null page or size is left out of the query entirely.
                if (params.paginationParams.page != null) parameters.append("page", params.paginationParams.page.toString())
                if (params.paginationParams.size != null) parameters.append("page_size", params.paginationParams.size.toString())
                // Each order value adds its own repeated order parameter; an empty list adds none.
                params.orderParams.forEach { parameters.append("order", it) }
            }
        }.body()
    }
}
