/*
 * Loads express delivery widget data with a GET request on the private backend client and
 * deserializes the body into the response model. The path is built from the configured analytics
 * segment and the store's SAP code.
 */
package ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.widget.model.ExpressDeliveryRtoResponse

internal class ExpressDeliveryRtoApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val appConfig: AppConfig,
) : ExpressDeliveryRtoApi {

    override suspend fun getWidgetInfo(sapCode: String): ExpressDeliveryRtoResponse {
        val dtwtAnalyticsPath = getDtwtAnalyticsPath()
        return backendHttpPrivateApiClient.get {
            url {
                // Segments are appended in this order: analytics path, store, the SAP code, then
                // express-delivery.
                appendPathSegments("/$dtwtAnalyticsPath/store/")
                appendPathSegments(sapCode)
                appendPathSegments("express-delivery/")
            }
        }.body()
    }

    private fun getDtwtAnalyticsPath(): String {
        // The current environment value is read on each call, so a changed environment applies to
        // the next request.
        return appConfig.environment.value.values.dtwtAnalyticsPath
    }
}
