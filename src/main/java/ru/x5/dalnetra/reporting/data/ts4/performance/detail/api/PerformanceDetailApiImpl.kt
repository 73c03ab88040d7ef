/*
 * Builds and sends a GET request for one store's productivity detail over the injected Ktor
 * client. The store's SAP code and the period's segment go into the path, the optional filters and
 * paging go into the query, and the body is decoded into PerformanceDetailResponse.
 */
package ru.x5.dalnetra.reporting.data.ts4.performance.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.ts4.performance.detail.model.PerformanceDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformancePeriod

/**
 * Реализация запроса детализации производительности.
 */
internal class PerformanceDetailApiImpl(
    private val backendHttpPrivateApiClient: HttpClient
) : PerformanceDetailApi {

    override suspend fun getPerformanceDetail(
        sapCode: String,
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        ordering: String?,
        period: PerformancePeriod
    ): PerformanceDetailResponse {
        return backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode)
                // The period picks the final path segment, and the trailing slash is part of the
                // appended text.
                appendPathSegments("productivity-ts4/detail/${period.pathSegment}/")
                // Each optional value becomes a query parameter only when it is non-null, so a
                // null filter, page or size is left out of the URL rather than sent blank.
                ordering?.let { parameters.append("order", it) }
                startDt?.let { parameters.append("start_dt", it) }
                endDt?.let { parameters.append("end_dt", it) }
                paging.page?.let { parameters.append("page", it.toString()) }
                paging.size?.let { parameters.append("page_size", it.toString()) }
            }
        }.body()
    }
}
