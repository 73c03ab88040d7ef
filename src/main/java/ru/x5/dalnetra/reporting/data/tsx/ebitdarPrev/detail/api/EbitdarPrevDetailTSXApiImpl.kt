/*
 * Implements the API with a Ktor HttpClient: each call issues a GET under
 * digital-assistant/api/stores/{sapCode}/ebitdar and turns the response body into the declared
 * return type via body(). The host and body decoding depend on how the injected client is
 * configured.
 */
package ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.detail.model.EbitdarPrevDetailTSXResponse
import ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.detail.model.EbitdarPrevPeriodsTSXResponse

internal class EbitdarPrevDetailTSXApiImpl(
		private val backendHttpPrivateApiClient: HttpClient,
): EbitdarPrevDetailTSXApi {
	override suspend fun getDetail(sapCode: String, dateFrom: String?, dateTo: String?): List<EbitdarPrevDetailTSXResponse> {
		return backendHttpPrivateApiClient.get {
			url {
				appendPathSegments("digital-assistant/api/stores")
				appendPathSegments(sapCode)
				appendPathSegments("ebitdar/")
				// A null bound appends no query parameter, so the query carries only the bounds
				// that were given.
				dateFrom?.let { parameters.append("date_from", it) }
				dateTo?.let { parameters.append("date_to", it) }
			}
		}.body()
	}

	override suspend fun getPeriods(sapCode: String): EbitdarPrevPeriodsTSXResponse {
		return backendHttpPrivateApiClient.get {
			url {
				appendPathSegments("digital-assistant/api/stores")
				appendPathSegments(sapCode)
				// Uses the same store path as getDetail but sends no query parameters.
				appendPathSegments("ebitdar/get-periods/")
			}
		}.body()
	}
}
