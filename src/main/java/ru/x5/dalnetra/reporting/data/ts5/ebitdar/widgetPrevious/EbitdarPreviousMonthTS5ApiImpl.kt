/*
 * Fetches one store's previous-month EBITDAR response over HTTP with the injected client and
 * decodes the body into the return type. The request path is built in order from a base path,
 * store, the SAP code and ebitdar. The base path comes from the app config's current environment.
 */
package ru.x5.dalnetra.reporting.data.ts5.ebitdar.widgetPrevious

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.aura.common.appConfig.AppConfig

internal class EbitdarPreviousMonthTS5ApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val appConfig: AppConfig,
) : EbitdarPreviousMonthTS5Api {
    override suspend fun getEbitdarPreviousMonth(sapCode: String): EbitdarPreviousMonthTS5Response {
        return backendHttpPrivateApiClient.get {
            url {
                appendPathSegments(
                    "/${getDtwtAnalyticsPath()}/store/"
                )
                appendPathSegments(sapCode)
                appendPathSegments(
                    "ebitdar/"
                )
            }
        }.body()
    }

    private fun getDtwtAnalyticsPath(): String {
        // The path is read on every request rather than cached, so the current environment value
        // is always used.
        return appConfig.environment.value.values.dtwtAnalyticsPath
    }
}
