/*
 * Builds the HTTP GET for the cafe production detail of one store and decodes the body into
 * CafeProductionDetailResponse with Ktor. The store code goes into the URL path between fixed
 * segments. Each optional argument becomes a query parameter only when it is non-null.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cafe.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.production.cafe.detail.model.CafeProductionDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

class CafeProductionDetailApiImpl(
    private val apiClient: HttpClient,
) : CafeProductionDetailApi {
    override suspend fun getDetail(
        sapCode: String,
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        ordering: String?,
    ): CafeProductionDetailResponse = apiClient.get {
        url {
            appendPathSegments("aura-dashboards/api-mob/store")
            // sapCode is its own path segment, after "aura-dashboards/api-mob/store" and before
            // "cafe-tsx/detail/".
            appendPathSegments(sapCode)
            appendPathSegments("cafe-tsx/detail/")
            // Null paging values and filters are skipped, so the server applies its own defaults
            // for any parameter left out.
            paging.page?.let { parameters.append("page", it.toString()) }
            paging.size?.let { parameters.append("page_size", it.toString()) }
            startDt?.let { parameters.append("start_dt", it) }
            endDt?.let { parameters.append("end_dt", it) }
            // A null ordering sends no order parameter at all.
            ordering?.let { parameters.append("order", it) }
        }
    }.body()
}
