/*
 * Fetches the cluster detail with one Ktor GET request: it reads the current source id, builds the
 * path around it, adds paging and order query parameters, and decodes the body as the detail
 * response.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.common.CurrentClusterProvider
import ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterDetailResponse
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.detail.sort.ApelsinTS5ClusterRequestParams

class ApelsinTS5ClusterDetailApiImpl (
    val httpClient: HttpClient,
    val currentClusterProvider: CurrentClusterProvider
) : ApelsinTS5ClusterDetailApi {
    override suspend fun getResponse(params: ApelsinTS5ClusterRequestParams): ApelsinTS5ClusterDetailResponse {
        // Read on every call, so each request uses the id current at that moment.
        val mrmId = currentClusterProvider.getSourceId()

        return httpClient.get {
            url {
                appendPathSegments("aura-dashboards/api-mob/region-ts5")
                appendPathSegments(mrmId)
                appendPathSegments("apelsin-card-ts5/detail/")

                // A null page or size is left out of the query; page 2 with size 20 gives
                // page=2&page_size=20.
                params.paginationParams.page?.let { parameters.append("page", it.toString()) }
                params.paginationParams.size?.let { parameters.append("page_size", it.toString()) }

                // Each entry is appended as its own repeated order parameter, and an empty list
                // sends none.
                params.orderParams.forEach { parameters.append("order", it) }
            }
        }.body<ApelsinTS5ClusterDetailResponse>()
    }
}
