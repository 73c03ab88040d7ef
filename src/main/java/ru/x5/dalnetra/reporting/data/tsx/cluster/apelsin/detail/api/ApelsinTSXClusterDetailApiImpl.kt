/*
 * Sends a Ktor GET and deserializes its body into ApelsinTSXClusterDetailResponse. The path joins
 * a fixed prefix, the id from CurrentClusterProvider and a detail suffix. Paging and ordering
 * values become query parameters. The id is read again on each call rather than cached.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.common.CurrentClusterProvider
import ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterDetailResponse
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterParams

internal class ApelsinTSXClusterDetailApiImpl(
    val httpClient: HttpClient,
    val currentClusterProvider: CurrentClusterProvider
) : ApelsinTSXClusterDetailApi {
    override suspend fun getResponse(params: ApelsinTSXClusterParams): ApelsinTSXClusterDetailResponse {
        return httpClient.get {
            val mrmId = currentClusterProvider.getMrmId()
            url {
                appendPathSegments(REGION_CARD)
                appendPathSegments(mrmId)
                appendPathSegments(DETAIL_PAGE_URL)
                // A null page or size leaves that parameter out of the query entirely; for
                // example, page 2 becomes page=2.
                params.paginationParams.page?.let { parameters.append(PAGE, it.toString()) }
                params.paginationParams.size?.let { parameters.append(PAGE_SIZE, it.toString()) }
                // Each entry is appended under the same order key, so two entries produce two
                // repeated order parameters in list order.
                params.orderParams.forEach {
                    parameters.append(ORDER, it)
                }
            }
        }.body()
    }

    private companion object {
        const val REGION_CARD = "aura-dashboards/api-mob/region-tsx"
        const val DETAIL_PAGE_URL = "apelsin-card-tsx/detail/"
        const val PAGE = "page"
        const val PAGE_SIZE = "page_size"
        const val ORDER = "order"
    }
}
