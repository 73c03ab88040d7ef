/*
 * Fetches a store's RTO daily detail from the backend through the injected Ktor client and decodes
 * the reply into RtoDailyDetailResponse. One path builds the request URL from the store code plus
 * optional paging, date and ordering filters; the other sends a full URL as given.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoDaily.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.appendPathSegments
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.reporting.data.tsx.rtoDaily.detail.model.RtoDailyDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

class RtoDailyDetailApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
) : RtoDailyApiDetail {

    override suspend fun getRtoDailyDetail(
        sapCode: String,
        paging: PagingParams,
        dateFrom: LocalDate?,
        dateTo: LocalDate?,
        ordering: String?
    ): RtoDailyDetailResponse {
        return backendHttpPrivateApiClient.get {
            url {
                // The trailing empty segment yields a trailing slash in the path
                appendPathSegments(
                    "digital-assistant",
                    "api",
                    "stores",
                    sapCode,
                    "rto-daily",
                    ""
                )
                // Each optional value is appended only when non-null, so an omitted value sends no
                // query parameter at all; for example, page 2 with a null size sends only page=2.
                paging.page?.let { parameters.append("page", it.toString()) }
                paging.size?.let { parameters.append("page_size", it.toString()) }
                // LocalDate.toString gives ISO yyyy-MM-dd text.
                dateFrom?.let { parameters.append("date_from", it.toString()) }
                dateTo?.let { parameters.append("date_to", it.toString()) }
                ordering?.let { parameters.append("ordering", it) }
            }
        }.body()
    }

    override suspend fun getByAbsoluteUrl(url: String): RtoDailyDetailResponse {
        // The whole string sets the request URL instead of being added as path segments.
        return backendHttpPrivateApiClient.get { url(url) }.body()
    }
}
