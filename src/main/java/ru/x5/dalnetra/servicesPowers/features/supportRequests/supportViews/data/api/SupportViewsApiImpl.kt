/*
 * Requests support appeals from the backend's "/api/support-appeals/" endpoint, turning each set
 * field of SupportRequestParameters into a query parameter. fetchSupportAppeals reads a wrapper
 * whose value holds the payload as a JSON string, decodes that string with the lenient Json below,
 * and maps the result to a paged response. fetchSupportAppealsAsString sends the same query but
 * returns the raw body text.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.SupportRequestPagedResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.SupportRequestParameters
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.SupportRequestResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.SupportRequestResponseWrapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.mappers.SupportRequestResponseToResponsePaged

class SupportViewsApiImpl(
    private val privateBackendHttpClient: HttpClient,
) : SupportViewsApi {

    /**
     * Unknown keys are skipped so that extra backend fields don't break decoding, and lenient mode
     * accepts input that strict JSON parsing would reject.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    override suspend fun fetchSupportAppeals(
        supportRequestParameters: SupportRequestParameters,
    ): SupportRequestPagedResponse {
        val supportRequestResponse = privateBackendHttpClient.get("/api/support-appeals/") {
            url {
                // Each relation becomes its own repeated "relation" key, so an empty list adds
                // none; the null fields below are left out of the URL.
                supportRequestParameters.relation.forEach { parameters.append(RELATION_PARAMETER, it) }
                parameters.appendIfNotNull(PAGE_PARAMETER, supportRequestParameters.page)
                parameters.appendIfNotNull(PAGE_SIZE_PARAMETER, supportRequestParameters.size)
                parameters.appendIfNotNull(QUERY_PARAMETER, supportRequestParameters.query)
                parameters.appendIfNotNull(STATUS_PARAMETER, supportRequestParameters.status)
                parameters.appendIfNotNull(START_DATE_PARAMETER, supportRequestParameters.startDate)
                parameters.appendIfNotNull(END_DATE_PARAMETER, supportRequestParameters.endDate)
                parameters.appendIfNotNull(SORT_PARAMETER, supportRequestParameters.sorting)
            }
        }.body<SupportRequestResponseWrapper>().value
            .let { decodeOrNullSupportRequestResponse(it) }
            .let { SupportRequestResponseToResponsePaged(it) }

        return supportRequestResponse
    }

    // Falls back to the response format that carries no paging data
    private fun decodeOrNullSupportRequestResponse(body: String): SupportRequestResponse = try {
        // The paged format is tried first, so a body that fits both formats is always read as
        // paged.
        json.decodeFromString<SupportRequestResponse>(body)
    } catch (e: Exception) {
        json.decodeFromString<SupportRequestResponseWithoutPageable>(body).toSupportRequestResponse()
    }

    /**
     * Builds the same query as fetchSupportAppeals, so the two parameter lists must be changed
     * together; the body is neither unwrapped nor decoded.
     */
    override suspend fun fetchSupportAppealsAsString(supportRequestParameters: SupportRequestParameters): String =
        privateBackendHttpClient.get("/api/support-appeals/") {
            url {
                supportRequestParameters.relation.forEach { parameters.append(RELATION_PARAMETER, it) }
                parameters.appendIfNotNull(PAGE_PARAMETER, supportRequestParameters.page)
                parameters.appendIfNotNull(PAGE_SIZE_PARAMETER, supportRequestParameters.size)
                parameters.appendIfNotNull(QUERY_PARAMETER, supportRequestParameters.query)
                parameters.appendIfNotNull(STATUS_PARAMETER, supportRequestParameters.status)
                parameters.appendIfNotNull(START_DATE_PARAMETER, supportRequestParameters.startDate)
                parameters.appendIfNotNull(END_DATE_PARAMETER, supportRequestParameters.endDate)
                parameters.appendIfNotNull(SORT_PARAMETER, supportRequestParameters.sorting)
            }
        }.bodyAsText()
}
