/*
 * Fetches a store's cashbox promo table and one employee's promo details from a backend analytics
 * service over the injected Ktor client. Each call reads the base path from the current
 * environment, builds a GET URL under that path, and decodes the response body into the matching
 * response type.
 */
package ru.x5.dalnetra.reporting.data.ts5.promoTS5.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.ts5.promoTS5.detail.model.PromoDetailTS5Response
import ru.x5.dalnetra.reporting.data.ts5.promoTS5.detail.model.PromoEmployeeDetailsResponse

class PromoDetailTS5ApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val appConfig: AppConfig,
) : PromoDetailTS5Api {

    /**
     * Read on every access rather than stored, so a changed environment applies to the next
     * request.
     */
    private val dtwtAnalyticsPath: String
        get() = appConfig.environment.value.values.dtwtAnalyticsPath

    override suspend fun getPromo(
        pageSize: String,
        sapCode: String,
        sortBy: String?,
        direction: String?,
    ): PromoDetailTS5Response {
        val response = backendHttpPrivateApiClient.get {
            url {
                // The empty final segment makes the URL end in a slash, e.g.
                // base/store/123/cashboxPromo/table/?page_size=20.
                appendPathSegments(dtwtAnalyticsPath, "store", sapCode, "cashboxPromo", "table", "")
                parameters.append("page_size", pageSize)
                // A null value leaves that parameter out of the query entirely.
                if (sortBy != null) parameters.append("sort_by", sortBy)
                if (direction != null) parameters.append("direction", direction)
            }
        }
        // The body is decoded into the declared return type, and a mismatched payload throws.
        return response.body()
    }

    override suspend fun getEmployeeDetails(
        sapCode: String,
        employeeId: String,
    ): PromoEmployeeDetailsResponse {
        val response = backendHttpPrivateApiClient.get {
            url {
                // Same table path with employeeId appended and no query parameters.
                appendPathSegments(
                    dtwtAnalyticsPath, "store", sapCode, "cashboxPromo", "table",
                    employeeId, "",
                )
            }
        }
        return response.body()
    }
}
