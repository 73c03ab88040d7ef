/*
 * Fetches a store's 2PI table rows with a GET on the private backend client. It builds the URL
 * from the configured analytics base path and the SAP code, then decodes the JSON body as a list.
 */
package ru.x5.dalnetra.reporting.data.ts5.twoPI.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.ts5.twoPI.detail.model.TwoPiTableResponse

class TwoPiTableApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val appConfig: AppConfig
) : TwoPiTableApi {

    override suspend fun getTwoPiTable(sapCode: String): List<TwoPiTableResponse> {
        return backendHttpPrivateApiClient.get {
            url {
                // For code 1234 the path becomes base/store/1234/2pi/table/, and the empty last
                // segment produces the trailing slash.
                appendPathSegments(getDtwtAnalyticsPath(), "store", sapCode, "2pi", "table", "")
            }
        }.body<List<TwoPiTableResponse>>()
    }

    /**
     * This is read on every request rather than cached, so it follows the current environment
     * value.
     */
    private fun getDtwtAnalyticsPath(): String = appConfig.environment.value.values.dtwtAnalyticsPath
}
