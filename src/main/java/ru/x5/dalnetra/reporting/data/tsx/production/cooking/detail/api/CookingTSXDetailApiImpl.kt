/*
 * Builds a Ktor GET request to the store's cooking detail endpoint, adds a query parameter only
 * for each argument that is not null, and then deserializes the response body into
 * CookingTSXDetailResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cooking.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.production.cooking.detail.model.CookingTSXDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

internal class CookingTSXDetailApiImpl(private val apiClient: HttpClient) : CookingTSXDetailApi {

    override suspend fun getCookingDetailTable(
        sapCode: String,
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        program: List<String>?,
        ordering: String?
    ): CookingTSXDetailResponse = apiClient.get {
        url {
            // Segments are appended in order (base path, store SAP code, then the detail
            // resource), so sapCode sits as its own segment between them.
            appendPathSegments("aura-dashboards/api-mob/store")
            appendPathSegments(sapCode)
            appendPathSegments("cooking-tsx/detail/")
            paging.page?.let {
                parameters.append("page", it.toString())
            }
            paging.size?.let {
                parameters.append("page_size", it.toString())
            }
            startDt?.let {
                parameters.append("start_dt", it)
            }
            endDt?.let {
                parameters.append("end_dt", it)
            }
            // Each program code is added under the same baking_program_code name, which makes it a
            // repeated query parameter.
            program?.let {
                parameters.appendAll("baking_program_code", it)
            }
            ordering?.let {
                parameters.append("order", it)
            }
        }
    }.body()
}
