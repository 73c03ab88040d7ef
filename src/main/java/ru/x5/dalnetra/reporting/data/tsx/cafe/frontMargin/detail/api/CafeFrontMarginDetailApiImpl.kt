/*
 * Implements the detail fetch with a Ktor HttpClient. It builds a GET path that embeds the store's
 * SAP code, adds only the query parameters that are non-null, and deserializes the response body
 * into the detail response model.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.detail.model.CafeFrontMarginDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

class CafeFrontMarginDetailApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
) : CafeFrontMarginDetailApi {

    override suspend fun getCafeFrontMarginDetail(
        sapCode: String,
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        ordering: String?,
    ): CafeFrontMarginDetailResponse {
        return backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode)
                appendPathSegments("cafe-front-margin-tsx/detail/")
                // Each null paging or filter value is left out rather than sent empty. For
                // example, page=2 with size=null sends only page=2 and no page_size.
                paging.page?.let { parameters.append("page", it.toString()) }
                // The size field is sent under the query name page_size, and ordering is sent as
                // order.
                paging.size?.let { parameters.append("page_size", it.toString()) }
                ordering?.let { parameters.append("order", it) }
                startDt?.let { parameters.append("start_dt", it) }
                endDt?.let { parameters.append("end_dt", it) }
            }
        }.body()
    }
}
