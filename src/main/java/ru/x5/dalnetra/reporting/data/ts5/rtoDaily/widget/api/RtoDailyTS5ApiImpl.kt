/*
 * Performs the widget request as an HTTP GET on the private backend client. The path is built from
 * the configured analytics segment and the SAP code, and the response body is deserialized into
 * the widget model.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoDaily.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.ts5.rtoDaily.widget.model.RtoDailyTS5Response

internal class RtoDailyTS5ApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val appConfig: AppConfig
) : RtoDailyTS5Api {

    override suspend fun getWidgetInfo(sapCode: String): RtoDailyTS5Response {
        // Read on each call, so a change of environment applies to the next request.
        val analyticsPath = getDtwtAnalyticsPath()
        return backendHttpPrivateApiClient.get {
            url {
                // Segments are appended in order: analytics path, store, SAP code, then rto_today.
                appendPathSegments("/$analyticsPath/store/")
                appendPathSegments(sapCode)
                appendPathSegments("rto_today/")
            }
        }.body()
    }

    /**
     * Reads the environment's current value each time instead of keeping a copy.
     */
    private fun getDtwtAnalyticsPath(): String =
        appConfig.environment.value.values.dtwtAnalyticsPath
}
