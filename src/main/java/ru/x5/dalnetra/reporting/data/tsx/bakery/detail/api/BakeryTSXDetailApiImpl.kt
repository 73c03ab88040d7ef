/*
 * Builds Ktor GET requests for the bakery detail endpoints and deserializes each body into its
 * response type. Both calls place the store's SAP code between a fixed prefix and an endpoint
 * suffix, relative to the injected client's base URL. Only the detail call adds query parameters,
 * and each one is added only when its argument is non-null.
 */
package ru.x5.dalnetra.reporting.data.tsx.bakery.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.tsx.bakery.detail.model.BakeryTSXDetailResponse
import ru.x5.dalnetra.reporting.data.tsx.bakery.detail.model.BakeryTSXProgramResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

internal class BakeryTSXDetailApiImpl(
    private val apiClient: HttpClient
) : BakeryTSXDetailApi {
    override suspend fun getDetail(
        sapCode: String,
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        program: List<String>?,
        ordering: String?
    ): BakeryTSXDetailResponse {
        return apiClient.get {
            url {
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode)
                appendPathSegments("bakery-tsx/detail/")
                paging.page?.let { page ->
                    parameters.append("page", page.toString())
                }
                paging.size?.let { size ->
                    parameters.append("page_size", size.toString())
                }
                startDt?.let { parameters.append("start_dt", it) }
                endDt?.let { parameters.append("end_dt", it) }
                // Each program code becomes its own repeated parameter. For example, [A, B] gives
                // baking_program_code=A&baking_program_code=B, and an empty list adds nothing.
                program?.forEach { parameters.append("baking_program_code", it) }
                ordering?.let { parameters.append("order", it) }
            }
        }.body()
    }

    override suspend fun getProgram(sapCode: String): BakeryTSXProgramResponse {
        return apiClient.get {
            url {
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode)
                appendPathSegments("bakery-tsx/detail/filter/program-number-nm/")
            }
        }.body()
    }
}
