/*
 * Sends the losses-detail requests over a Ktor HttpClient. getLossesDetail appends a path under
 * the store's SAP code to the client's configured URL and adds only the query parameters that are
 * non-null. getLossesByAbsoluteUrl sends a GET to a URL given by the caller. Both execute the
 * prepared request and read the body as LossesDetailResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.losses.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.http.appendPathSegments

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.reporting.data.tsx.losses.detail.model.LossesDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

internal class LossesApiDetailImpl(private val backendHttpPrivateApiClient: HttpClient) : LossesApiDetail {

    override suspend fun getLossesDetail(
        sapCode: String,
        paging: PagingParams,
        dateFrom: LocalDate?,
        dateTo: LocalDate?,
        ordering: String?,
    ): LossesDetailResponse {
        return backendHttpPrivateApiClient.prepareGet {
            url {
                // The trailing empty segment produces the closing slash of the path
                appendPathSegments("digital-assistant", "api", "stores", sapCode, "losses-total-pnl", "")

                // Each nullable paging field is sent only when set: page as "page", size as
                // "page_size".
                paging.page?.let { parameters.append("page", it.toString()) }
                paging.size?.let { parameters.append("page_size", it.toString()) }
                // LocalDate.toString gives ISO-8601 yyyy-MM-dd text.
                dateFrom?.let { parameters.append("date_from", it.toString()) }
                dateTo?.let { parameters.append("date_to", it.toString()) }
                ordering?.let { parameters.append("ordering", it) }
            }
        }.execute().body()
    }

    override suspend fun getLossesByAbsoluteUrl(url: String): LossesDetailResponse {
        return backendHttpPrivateApiClient
            .prepareGet {
                // The whole string becomes the request URL, so any paging or filters must already
                // be in its query.
                url(url)
            }
            .execute()
            .body()
    }
}
