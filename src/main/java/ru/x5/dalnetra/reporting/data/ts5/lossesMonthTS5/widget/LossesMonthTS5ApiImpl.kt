/*
 * Fetches a store's monthly losses over HTTP with the injected private-API client, building the
 * path from the configured analytics segment and the SAP code, then decoding the reply into
 * LossesMonthTS5Response.
 */
package ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.widget

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.aura.common.appConfig.AppConfig

class LossesMonthTS5ApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val appConfig: AppConfig,
) : LossesMonthTS5Api {
    override suspend fun getLossesMonth(sap: String): LossesMonthTS5Response {
        val dtwtAnalyticsPath = getDtwtAnalyticsPath()
        return backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("/$dtwtAnalyticsPath/store/")
                appendPathSegments(sap)
                appendPathSegments("losses/")
            }
        }.body()
    }

    private fun getDtwtAnalyticsPath(): String {
        // The config is read on every call, so a switch of the current environment applies to the
        // next request.
        return appConfig.environment.value.values.dtwtAnalyticsPath
    }
}
