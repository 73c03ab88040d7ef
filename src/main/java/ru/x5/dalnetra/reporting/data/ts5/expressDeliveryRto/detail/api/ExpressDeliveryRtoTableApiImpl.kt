/*
 * Implements the table fetch as a Ktor GET on the private backend client. The path is the
 * configured analytics path followed by store, code, express-delivery and table segments. Only the
 * non-null optional arguments are added as query parameters, and the response body is deserialized
 * into a list of rows.
 */
package ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoTableResponse

class ExpressDeliveryRtoTableApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val appConfig: AppConfig
) : ExpressDeliveryRtoTableApi {

    override suspend fun getExpressDeliveryRtoTable(
        sapCode: String,
        sortBy: String?,
        direction: String?,
        filterParam: String?
    ): List<ExpressDeliveryRtoTableResponse> {
        // The base path is read from the current environment on every call rather than cached in a
        // field.
        val dtwtAnalyticsPath = getDtwtAnalyticsPath()
        return backendHttpPrivateApiClient.get {
            url {
                // The trailing empty segment produces a trailing slash in the path
                appendPathSegments(
                    dtwtAnalyticsPath,
                    "store",
                    sapCode,
                    "express-delivery",
                    "table",
                    ""
                )

                sortBy?.let { parameters.append("sort_by", it) }
                direction?.let { parameters.append("direction", it) }
                // The filter argument is sent under the query name period; a null argument leaves
                // the parameter out entirely rather than sending an empty value.
                filterParam?.let { parameters.append("period", it) }
            }
        }.body()
    }

    private fun getDtwtAnalyticsPath(): String = appConfig.environment.value.values.dtwtAnalyticsPath
}
