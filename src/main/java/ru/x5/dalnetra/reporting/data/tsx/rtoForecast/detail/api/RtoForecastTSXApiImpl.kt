/*
 * Fetches a store's RTO forecast dashboard and its paged category details through the injected
 * Ktor client, deserializing each response body into the return model. Category pages come either
 * from a path built from the store code plus optional query parameters or from a complete URL.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoForecast.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.tsx.rtoForecast.RtoForecastResponse
import ru.x5.dalnetra.reporting.data.tsx.rtoForecast.detail.model.RtoForecastDetailTSXApiModel
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.model.PagingParams

class RtoForecastTSXApiImpl(private val backendHttpPrivateApiClient: HttpClient) :
    RtoForecastTSXApi {
    override suspend fun getRtoForecast(sapCode: String): RtoForecastResponse {
        return backendHttpPrivateApiClient.get {
            url {
                // Slashes inside these strings split into separate segments, and the final slash
                // keeps a trailing slash on the path.
                appendPathSegments("digital-assistant/api/stores")
                appendPathSegments(sapCode)
                appendPathSegments("rto/dashboard/")
            }
        }.body()
    }

    override suspend fun getRtoForecastCategories(
        sapCode: String,
        pagingParams: PagingParams,
        ordering: String?,
        periodID: String?
    ): RtoForecastDetailTSXApiModel {
        return backendHttpPrivateApiClient.get {
            url {
                appendPathSegments(
                    "digital-assistant",
                    "api",
                    "stores",
                    sapCode,
                    "rto-details",
                    ""
                )
                // Each parameter is sent only when non-null, so a null size omits page_size
                // entirely.
                pagingParams.page?.let { parameters.append("page", it.toString()) }
                pagingParams.size?.let { parameters.append("page_size", it.toString()) }
                ordering?.let { parameters.append("ordering", it) }
                periodID?.let { parameters.append("period_id", it) }
            }
        }.body()
    }

    /**
     * The URL is used as given, with no path or parameters added.
     */
    override suspend fun getByAbsoluteUrl(url: String): RtoForecastDetailTSXApiModel {
        return backendHttpPrivateApiClient.get(url).body()
    }
}
