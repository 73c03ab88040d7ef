/*
 * Requests the defect-rate widget data for a store through the private backend HTTP client and
 * decodes the body as DefectRateResponse.
 */
package ru.x5.dalnetra.reporting.data.ts5.defectRate.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.ts5.defectRate.widget.model.DefectRateResponse

internal class DefectRateApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val appConfig: AppConfig,
) : DefectRateApi {

    override suspend fun getWidgetInfo(sapCode: String): DefectRateResponse {
        return backendHttpPrivateApiClient.get {
            url {
                // The segments are appended in order: the environment's analytics path, then
                // store, the SAP code, then deliveryDefectRate.
                appendPathSegments("/$dtwtAnalyticsPath/store/")
                appendPathSegments(sapCode)
                appendPathSegments("deliveryDefectRate/")
            }
        }.body<DefectRateResponse>()
    }

    /**
     * A getter, so the value is read from the current environment on every request rather than
     * fixed when the object is built.
     */
    private val dtwtAnalyticsPath: String
        get() = appConfig.environment.value.values.dtwtAnalyticsPath
}
