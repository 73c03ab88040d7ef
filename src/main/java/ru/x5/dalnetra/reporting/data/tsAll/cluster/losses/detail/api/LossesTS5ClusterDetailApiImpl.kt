/*
 * Builds a GET request under the current cluster's source id, adds the paging and order query
 * parameters, and decodes the body into the detail response.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.common.CurrentClusterProvider
import ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.detail.model.LossesTS5ClusterDetailResponse
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.model.LossesTS5ClusterParams

class LossesTS5ClusterDetailApiImpl(
    val httpClient: HttpClient,
    val currentClusterProvider: CurrentClusterProvider,
) : LossesTS5ClusterDetailApi {
    override suspend fun getResponse(params: LossesTS5ClusterParams): LossesTS5ClusterDetailResponse {
        // The source id is read on every call, so each request uses whatever cluster is current at
        // that moment.
        val sourceId = currentClusterProvider.getSourceId()
        return httpClient.get {
            url {
                appendPathSegments("aura-dashboards/api-mob/region-ts5")
                appendPathSegments(sourceId)
                appendPathSegments("losses-ts5/detail/")
                // Page and page_size are sent only when set; a null value leaves that parameter
                // out of the query.
                params.paginationParams.page?.let {
                    parameters.append("page", it.toString())
                }
                params.paginationParams.size?.let {
                    parameters.append("page_size", it.toString())
                }
                // Each order entry becomes its own repeated order parameter, kept in list order;
                // an empty list adds none.
                params.orderParams.forEach {
                    parameters.append("order", it)
                }
            }
        }.body()
    }
}
