/*
 * Loads fish production detail with a Ktor GET request under the store's path and decodes the
 * response body into FishTSXDetailResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.fish.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.tsx.production.fish.detail.model.FishTSXDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

class FishTSXDetailApiImpl(
    private val apiClient: HttpClient
) : FishTSXDetailApi {
    override suspend fun getDetail(
        sapCode: String,
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        program: List<String>?,
        ordering: String?,
    ): FishTSXDetailResponse = apiClient.get {
        url {
            // These three calls, in this order, build the path
            // aura-dashboards/api-mob/store/{sapCode}/fish-tsx/detail/.
            appendPathSegments("aura-dashboards/api-mob/store")
            appendPathSegments(sapCode)
            appendPathSegments("fish-tsx/detail/")
            // Each optional argument adds its query parameter only when it is non-null, so a null
            // page or size is left out of the query.
            paging.page?.let { parameters.append("page", it.toString()) }
            paging.size?.let { parameters.append("page_size", it.toString()) }
            startDt?.let { parameters.append("start_dt", it) }
            endDt?.let { parameters.append("end_dt", it) }
            // Each program code adds its own baking_program_code entry, so two codes repeat the
            // parameter twice; an empty list adds none.
            program?.forEach { parameters.append("baking_program_code", it) }
            // The ordering value is sent under the name order.
            ordering?.let { parameters.append("order", it) }
        }
    }.body()
}
