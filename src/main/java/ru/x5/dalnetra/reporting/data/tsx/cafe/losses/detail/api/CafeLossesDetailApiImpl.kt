/*
 * Sends the cafe losses detail request as a Ktor GET through the private backend client and
 * deserialises the response body into CafeLossesDetailResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.losses.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.tsx.cafe.losses.detail.model.CafeLossesDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

class CafeLossesDetailApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
) : CafeLossesDetailApi {

    override suspend fun getCafeLossesDetail(
        sapCode: String,
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        ordering: String?
    ): CafeLossesDetailResponse {
        return backendHttpPrivateApiClient.get {
            url {
                // The segments are appended in this order, so the SAP code sits between the fixed
                // store prefix and the cafe-losses detail suffix.
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode)
                appendPathSegments("cafe-losses-tsx/detail/")

                // A query parameter is added only when its value is non-null, so unset paging,
                // ordering or dates are left out of the URL; the page size is sent as page_size.
                paging.page?.let { parameters.append("page", it.toString()) }
                paging.size?.let { parameters.append("page_size", it.toString()) }
                ordering?.let { parameters.append("order", it) }
                startDt?.let { parameters.append("start_dt", it) }
                endDt?.let { parameters.append("end_dt", it) }
            }
        }.body()
    }

}
