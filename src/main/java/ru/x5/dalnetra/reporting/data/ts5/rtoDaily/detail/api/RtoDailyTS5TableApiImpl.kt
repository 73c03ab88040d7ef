/*
 * Fetches a store's daily table with one GET through the injected HTTP client and deserializes the
 * body into RtoDailyTS5TableResponse. The path starts with a configured base segment, read fresh
 * on each call. Query parameters are added only for the values that are set.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoDaily.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.ts5.rtoDaily.detail.model.RtoDailyTS5TableResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

internal class RtoDailyTS5TableApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val appConfig: AppConfig,
) : RtoDailyTS5TableApi {

    override suspend fun getRtoDailyTable(
        sapCode: String,
        paging: PagingParams,
        sortBy: String?,
        direction: String?,
    ): RtoDailyTS5TableResponse {
        val dtwtAnalyticsPath = getDtwtAnalyticsPath()
        val response = backendHttpPrivateApiClient.get {
            url {
                // The trailing empty segment makes the path end with a slash.
                appendPathSegments(dtwtAnalyticsPath, "store", sapCode, "rto_today", "table", "")
                // A null page, size, sort or direction omits that parameter entirely, while a zero
                // page or size is still sent.
                paging.page?.let { parameters.append("page", it.toString()) }
                paging.size?.let { parameters.append("page_size", it.toString()) }
                sortBy?.let { parameters.append("sort_by", it) }
                direction?.let { parameters.append("direction", it) }
            }
        }
        return response.body()
    }

    private fun getDtwtAnalyticsPath(): String {
        // Read at request time rather than cached in the constructor.
        return appConfig.environment.value.values.dtwtAnalyticsPath
    }
}
