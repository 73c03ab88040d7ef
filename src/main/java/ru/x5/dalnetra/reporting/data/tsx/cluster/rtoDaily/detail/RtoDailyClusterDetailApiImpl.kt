/*
 * Builds and sends the GET request for one cluster's daily RTO store detail. The path is built
 * around the id from CurrentClusterProvider, pagination and ordering become query parameters, and
 * the body is decoded into RtoDailyClusterDetailResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.rtoDaily.detail

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.common.CurrentClusterProvider
import ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.detail.RtoDailyClusterReqParams

class RtoDailyClusterDetailApiImpl(
    val httpClient: HttpClient,
    val currentClusterProvider: CurrentClusterProvider,
) : RtoDailyClusterDetailApi {
    override suspend fun getResponse(params: RtoDailyClusterReqParams): RtoDailyClusterDetailResponse {
        return httpClient.get {
            // The id is read inside the request builder, so each call uses the cluster that is
            // current at request time.
            val id = currentClusterProvider.getMrmId()
            url {
                appendPathSegments("aura-dashboards/api-mob/region-tsx")
                appendPathSegments(id)
                appendPathSegments("rto-today-tsx/detail/")
                // A null page or size adds no query parameter, so the server's default applies;
                // size is sent under the name page_size.
                params.paginationParams.page?.let { page ->
                    parameters.append("page", page.toString())
                }
                params.paginationParams.size?.let { size ->
                    parameters.append("page_size", size.toString())
                }
                // Each order entry becomes its own repeated order parameter, in list order, so [a,
                // b] gives order=a&order=b; an empty list adds none.
                params.orderParams.forEach { orderParam -> parameters.append("order", orderParam) }
            }
        }.body()
    }
}
