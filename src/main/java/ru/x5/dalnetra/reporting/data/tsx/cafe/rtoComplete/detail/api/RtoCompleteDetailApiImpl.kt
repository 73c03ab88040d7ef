/*
 * Issues a GET on the private backend client to a path that embeds the SAP code. Query parameters
 * are added only for the paging, ordering and date values that are non-null, and the body is read
 * back as RtoCompleteDetailResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.detail.model.RtoCompleteDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

class RtoCompleteDetailApiImpl(
    private val backendHttpPrivateApiClient: HttpClient
): RtoCompleteDetailApi {
    override suspend fun getRtoCompleteDetail(
        sapCode: String,
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        ordering: String?
    ): RtoCompleteDetailResponse {
        val response = backendHttpPrivateApiClient.get {
            url {
                // The segments are appended in this order, so the SAP code sits between the store
                // prefix and the detail suffix.
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode)
                appendPathSegments("cafe-rto-tsx/detail/")
                // A null page or size leaves that parameter out; for example, page=2 with
                // size=null sends only page=2.
                paging.page?.let {
                    parameters.append("page", it.toString())
                }
                paging.size?.let {
                    parameters.append("page_size", it.toString())
                }
                ordering?.let {
                    parameters.append("order", it)
                }
                startDt?.let{
                    parameters.append("start_dt", startDt)
                }
                endDt?.let{
                    parameters.append("end_dt", endDt)
                }
            }
        }
        // The target type of body() is inferred from the function's declared return type.
        return response.body()
    }
}
