/*
 * Loads a store's defect-rate table with Ktor: it takes the analytics base path from the current
 * environment, adds the SAP code to the URL path, adds each non-null option as a query parameter
 * and decodes the body into rows.
 */
package ru.x5.dalnetra.reporting.data.ts5.defectRate.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.ts5.defectRate.detail.model.DefectRateTableResponse

class DefectRateTableApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val appConfig: AppConfig
) : DefectRateTableApi {
    override suspend fun getDefectRateTable(
        sapCode: String,
        sortBy: String?,
        direction: String?,
        filterParam: String?
    ): List<DefectRateTableResponse> {
        val dtwtAnalyticsPath = getDtwtAnalyticsPath()

        return backendHttpPrivateApiClient.get {
            url {
                // The empty last segment gives the path a trailing slash.
                appendPathSegments(dtwtAnalyticsPath, "store", sapCode, "deliveryDefectRate", "table", "")
                if (sortBy != null) parameters.append("sort_by", sortBy)
                if (direction != null) parameters.append("direction", direction)
                // filterParam is sent under the name period.
                if (filterParam != null) parameters.append("period", filterParam)
            }
        }.body()
    }

    /**
     * Read on each request, so the current environment value is used.
     */
    private fun getDtwtAnalyticsPath(): String {
        val environment = appConfig.environment.value
        return environment.values.dtwtAnalyticsPath
    }
}
