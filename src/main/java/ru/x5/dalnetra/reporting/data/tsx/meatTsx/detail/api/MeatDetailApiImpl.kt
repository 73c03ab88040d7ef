/*
 * Sends a GET for a store's meat detail list through Ktor and decodes the body into
 * MeatDetailResponse. The store code becomes a path segment, and each filter that is null is left
 * off the query.
 */
package ru.x5.dalnetra.reporting.data.tsx.meatTsx.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.meatTsx.detail.model.MeatDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

class MeatDetailApiImpl(private val apiClient: HttpClient) : MeatDetailApi {
    override suspend fun getDetail(
        sapCode: String,
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        ordering: String?
    ): MeatDetailResponse {
        return apiClient.get {
            url {
                // Segments go in this order: prefix, store code, then the detail resource, whose
                // trailing slash is kept.
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode)
                appendPathSegments("meat-tsx/detail/")
                paging.page?.let { this.parameters.append("page", it.toString()) }
                // Page size is sent under the name page_size. A null page or size adds no
                // parameter at all.
                paging.size?.let { this.parameters.append("page_size", it.toString()) }
                startDt?.let { this.parameters.append("start_dt", it) }
                endDt?.let { this.parameters.append("end_dt", it) }
                // The ordering value is sent as order.
                ordering?.let { this.parameters.append("order", it) }
            }
        }.body()
    }
}
