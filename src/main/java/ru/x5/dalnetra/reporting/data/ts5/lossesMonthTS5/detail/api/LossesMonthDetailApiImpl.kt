/*
 * Fetches one store's losses detail table through the private backend HTTP client and decodes the
 * reply body into LossesMonthDetailResponse. The URL starts with the environment's analytics base
 * path, followed by the store, sap code, losses and table segments.
 */
package ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.detail.model.LossesMonthDetailResponse

internal class LossesMonthDetailApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val appConfig: AppConfig,
) : LossesMonthDetailApi {

    override suspend fun getLossesMonthDetail(
        sapCode: String,
        sortBy: String?,
        direction: String?,
    ): LossesMonthDetailResponse {
        val path = getDtwtAnalyticsPath()

        return backendHttpPrivateApiClient
            .get {
                url {
                    // The trailing empty segment keeps the closing slash
                    appendPathSegments(path, "store", sapCode, "losses", "table", "")
                    // A null sortBy or direction leaves that query parameter out rather than
                    // sending an empty value.
                    sortBy?.let { parameters.append("sort_by", it) }
                    direction?.let { parameters.append("direction", it) }
                }
            }
            .body()
    }

    private fun getDtwtAnalyticsPath(): String = appConfig.environment.value.values.dtwtAnalyticsPath
}
