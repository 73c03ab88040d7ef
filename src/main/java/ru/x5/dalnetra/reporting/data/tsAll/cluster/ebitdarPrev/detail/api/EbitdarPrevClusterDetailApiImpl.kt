/*
 * Fetches the previous-period EBITDAR cluster detail over HTTP with Ktor and decodes the JSON body
 * into the response model. The path is built from the current cluster's source id, and each order
 * value becomes a query parameter.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.common.CurrentClusterProvider
import ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterDetailResponse
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterReqParams

class EbitdarPrevClusterDetailApiImpl(
    val httpClient: HttpClient,
    val currentClusterProvider: CurrentClusterProvider
) : EbitdarPrevClusterDetailApi {

    override suspend fun getResponse(params: EbitdarPrevClusterReqParams) =
        httpClient.get {
            // The source id is read inside the request builder, so each call uses whichever
            // cluster is current at that moment.
            val id = currentClusterProvider.getSourceId()
            url {
                appendPathSegments("aura-dashboards/api-mob/region-ts5")
                appendPathSegments(id)
                appendPathSegments("ebitdar-ts5/detail/")
                // Each value is appended under the same key, so ["a", "b"] produces
                // order=a&order=b, and an empty list adds no order parameter.
                params.orderParams.forEach { parameters.append("order", it) }
            }
        }.body<EbitdarPrevClusterDetailResponse>()
}
