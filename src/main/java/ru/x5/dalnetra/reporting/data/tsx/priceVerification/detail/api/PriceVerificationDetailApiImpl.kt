/*
 * Implements both calls as GET requests on the injected HTTP client. Each builds a path under the
 * store identified by the SAP code and decodes the response body into the model types. The
 * category call also sends the week number, and the ordering when one is given, as query
 * parameters.
 */
package ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.model.PriceVerificationDetailResponse
import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.model.PriceVerificationDetailWeekResponse

class PriceVerificationDetailApiImpl(
    private val backendHttpPrivateApiClient: HttpClient
) : PriceVerificationDetailApi {

    override suspend fun getPriceVerificationDetail(
        sapCode: String
    ): PriceVerificationDetailResponse = backendHttpPrivateApiClient.get {
        url {
            appendPathSegments("digital-assistant/api/stores")
            appendPathSegments(sapCode)
            appendPathSegments("price-tag-verification/weeks/")
        }
    }.body()

    override suspend fun getPriceVerificationDetailCategories(
        sapCode: String,
        weekNumber: Int,
        ordering: String?
    ): List<PriceVerificationDetailWeekResponse> = backendHttpPrivateApiClient.get {
        url {
            appendPathSegments("digital-assistant/api/stores")
            appendPathSegments(sapCode)
            // Query parameters always go after the path, whatever order they are appended in, so
            // this line can come before the last path segment.
            parameters.append("week_n", weekNumber.toString())
            appendPathSegments("price-tag-verification/")
            // A null ordering sends no ui2_ordering parameter at all.
            ordering?.let {
                parameters.append("ui2_ordering", it)
            }
        }
    }.body()
}
