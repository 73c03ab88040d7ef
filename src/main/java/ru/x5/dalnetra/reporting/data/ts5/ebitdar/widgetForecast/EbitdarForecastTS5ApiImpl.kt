/*
 * Fetches the forecast for one store with a GET through the injected Ktor client and decodes the
 * reply into EbitdarForecastTS5Response.
 */
package ru.x5.dalnetra.reporting.data.ts5.ebitdar.widgetForecast

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.aura.common.appConfig.AppConfig

class EbitdarForecastTS5ApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val appConfig: AppConfig,
) : EbitdarForecastTS5Api {

    override suspend fun getEbitdarForecast(sapCode: String): EbitdarForecastTS5Response {
        // The base segment is read from the current environment config on every call rather than
        // once at construction.
        val dtwtAnalyticsPath = getDtwtAnalyticsPath()
        return backendHttpPrivateApiClient.get {
            url {
                // The request path is the configured base segment, then "store", then the store
                // code, then "ebitdar".
                appendPathSegments("/$dtwtAnalyticsPath/store/")
                appendPathSegments(sapCode)
                appendPathSegments("ebitdar/")
            }
        }.body()
    }

    private fun getDtwtAnalyticsPath() =
        appConfig.environment.value.values.dtwtAnalyticsPath
}
