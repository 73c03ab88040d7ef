/*
 * Sends Ktor GET requests for a store's NPS detail and chart data and decodes each response body
 * into its response type. Both calls build the path aura-dashboards/api-mob/store/{sapCode} and
 * then add their own final segment and query filters.
 */
package ru.x5.dalnetra.reporting.data.ts4.nps.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.ts4.nps.detail.model.NpsTSHDChartResponse
import ru.x5.dalnetra.reporting.data.ts4.nps.detail.model.NpsTSHDDetailResponse

class NpsTSHDDetailApiImpl(private val httpClient: HttpClient) : NpsTSHDDetailApi {

    override suspend fun getDetail(
        sapCode: String,
        month: String?,
        ordering: String?
    ): NpsTSHDDetailResponse {

        return httpClient.get {
            url {
                // Segments are appended in call order, so sapCode always sits between the store
                // prefix and the nps-ts4 suffix.
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode)
                appendPathSegments("nps-ts4/detail/")
                // A null month or ordering leaves that parameter out of the query, and ordering is
                // sent under the key order.
                month?.let { parameters.append("month", it) }
                ordering?.let { parameters.append("order", it) }
            }
        }.body()

    }
    override suspend fun getChart(
        sapCode: String, startDt: String?, endDt: String?
    ): NpsTSHDChartResponse {

        return httpClient.get {
            url {
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode)
                appendPathSegments("nps-ts4/chart/")
                // The two date bounds are independent, so a request may carry only start_dt, only
                // end_dt, both or neither.
                startDt?.let { parameters.append("start_dt", it) }
                endDt?.let { parameters.append("end_dt", it) }
            }
        }.body()
    }
}
