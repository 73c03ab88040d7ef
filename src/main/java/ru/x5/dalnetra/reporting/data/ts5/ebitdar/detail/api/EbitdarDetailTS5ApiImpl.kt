/*
 * Builds a Ktor GET request for one store's EBITDAR table and deserializes the body into the
 * response model. The URL is the configured analytics path, then store, the SAP code, ebitdar and
 * table, with year and month as query parameters.
 */
package ru.x5.dalnetra.reporting.data.ts5.ebitdar.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.ts5.ebitdar.detail.model.EbitdarDetailTS5Response

internal class EbitdarDetailTS5ApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val appConfig: AppConfig
) : EbitdarDetailTS5Api {

    override suspend fun getEbitdarForecast(
        sapCode: String,
        year: Int,
        month: Int
    ): EbitdarDetailTS5Response {
        // The base path is read from the current environment on every call, so a changed
        // environment applies to the next request.
        val dtwtAnalyticsPath = getDtwtAnalyticsPath()
        return backendHttpPrivateApiClient.get {
            url {
                // The empty last segment produces a trailing slash
                appendPathSegments(dtwtAnalyticsPath, "store", sapCode, "ebitdar", "table", "")
                // Numbers go out unpadded, so month 3 becomes "3", not "03".
                parameters.append("year", year.toString())
                parameters.append("month", month.toString())
            }
        }.body()
    }

    private fun getDtwtAnalyticsPath(): String {
        return appConfig.environment.value.values.dtwtAnalyticsPath
    }
}
