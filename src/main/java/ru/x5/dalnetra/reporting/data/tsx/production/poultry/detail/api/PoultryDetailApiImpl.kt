/*
 * Implements the detail call as a Ktor GET on a store-scoped path. Each optional filter becomes a
 * query parameter only when it is non-null, and the response body is decoded into the detail
 * response type.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.poultry.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.production.poultry.detail.model.PoultryDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

class PoultryDetailApiImpl(private val apiClient: HttpClient) : PoultryDetailApi{
	override suspend fun getDetail(
		sapCode: String,
		paging: PagingParams,
		startDt: String?,
		endDt: String?,
		program: List<String>?,
		ordering: String?
	): PoultryDetailResponse {
		return apiClient.get {
			url {
				appendPathSegments("aura-dashboards/api-mob/store")
				appendPathSegments(sapCode)
				appendPathSegments("bird-tsx/detail/")
				// A null page or size leaves out its parameter rather than sending an empty value.
				paging.page?.let { parameters.append("page",it.toString()) }
				paging.size?.let { parameters.append("page_size",it.toString()) }
				startDt?.let { parameters.append("start_dt",it) }
				endDt?.let { parameters.append("end_dt",it) }
				// Each program code is added as its own repeated baking_program_code parameter, so
				// an empty list adds none.
				program?.forEach { parameters.append("baking_program_code",it) }
				ordering?.let { parameters.append("order",it) }
			}
		}.body()
	}
}
