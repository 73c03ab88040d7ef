/*
 * Sends a GET request for the current cluster's detail rows, with the cluster's MRM id between
 * fixed path parts and pagination and ordering as query parameters, and decodes the body into
 * RtoForecastClusterDetailResponse.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.detail

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.common.CurrentClusterProvider
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail.RtoForecastClusterReqParams

internal class RtoForecastClusterDetailTsxApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    val currentClusterProvider: CurrentClusterProvider
): RtoForecastClusterDetailTsxApi {
    override suspend fun getResponse(params: RtoForecastClusterReqParams): RtoForecastClusterDetailResponse {
        // The id is read on every call, so a change of current cluster takes effect on the next
        // request.
        val regionMrmId = currentClusterProvider.getMrmId()
        return backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("aura-dashboards/api-mob/region-tsx")
                appendPathSegments(regionMrmId)
                appendPathSegments("rto-forecast-tsx/detail/")
                // A null page or size leaves that parameter out, and the size is sent under the
                // name page_size.
                params.paginationParams.page?.let { parameters.append("page", it.toString()) }
                params.paginationParams.size?.let { parameters.append("page_size", it.toString()) }
                // Each order value becomes its own repeated order parameter in list order, and an
                // empty list adds none.
                params.orderParams.forEach {
                    parameters.append("order", it)
                }
            }
        }.body()
    }
}
