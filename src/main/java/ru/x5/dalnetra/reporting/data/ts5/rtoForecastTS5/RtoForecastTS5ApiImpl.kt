/*
 * Implements the RTO forecast calls as GET requests on the injected Ktor HttpClient, decoding each
 * body into its response model. The widget path is built from segments around the SAP code. The
 * detail URL comes from TS5ApiInfo and receives optional paging and ordering query parameters.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.ts5.TS5ApiInfo
import ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.models.RtoForecastDetailResponse
import ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.models.RtoForecastResponse
import ru.x5.dalnetra.reporting.domain.utils.PageInfo
import ru.x5.dalnetra.reporting.domain.utils.SortDirection
import ru.x5.dalnetra.reporting.domain.utils.SortInfo

class RtoForecastTS5ApiImpl(
    private val backendHttpPrivateApiClient: HttpClient
) : RtoForecastTS5Api {

    override suspend fun getRtoForecast(sapCode: String): RtoForecastResponse {
        return backendHttpPrivateApiClient.get {
            url {
                // Segments are appended in sequence, so the path reads store part, then the SAP
                // code, then the widget part.
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode)
                appendPathSegments("rto-forecast-ts5/widget/")
            }
        }.body()
    }

    override suspend fun getRtoForecastDetails(
        sapCode: String,
        pageInfo: PageInfo?,
        sortInfo: SortInfo?
    ): RtoForecastDetailResponse {

        return backendHttpPrivateApiClient.get(
            urlString = TS5ApiInfo.RTOForecast.detailUrl(sapCode)
        ) {
            url {
                // Page number and page size are sent together, and only when pageInfo is present.
                pageInfo?.let {
                    parameters.append("page", it.pageNumber.toString())
                    parameters.append("page_size", it.pageSize.toString())
                }

                // A missing sortInfo or DEFAULT direction sends no order parameter; DESC on a
                // column yields order set to "-" plus that column's title, and any other direction
                // sends the title unprefixed.
                sortInfo?.sortDirection?.takeIf { it != SortDirection.DEFAULT }?.also {
                    val prefix = if (it == SortDirection.DESC) {
                        "-"
                    } else {
                        ""
                    }
                    parameters.append(
                        "order",
                        prefix + TS5ApiInfo.RTOForecast.sortedColumnTitle(sortInfo.sortColumn)
                    )
                }
            }
        }.body()
    }
}
