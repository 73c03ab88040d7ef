/*
 * Implements the widget fetch as a Ktor GET. The path is built from a configured analytics prefix,
 * the SAP code and a fixed productivity segment, and the response body is deserialized.
 */
package ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.widget.model.CashierSpeedResponse

internal class CashierSpeedApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val appConfig: AppConfig,
) : CashierSpeedApi {

    override suspend fun getWidget(
        sapCode: String,
    ): CashierSpeedResponse = backendHttpPrivateApiClient.get {
        url {
            appendPathSegments("/$dtwtAnalyticsPath/store/")
            appendPathSegments(sapCode)
            appendPathSegments("cashier_productivity/")
        }
    }.body()

    /**
     * The getter re-reads the current environment on every access, so the prefix follows
     * environment switches.
     */
    private val dtwtAnalyticsPath: String
        get() = appConfig.environment.value.values.dtwtAnalyticsPath
}
