/*
 * Fetches support appeals from the backend's /api/support-appeals/ endpoint, either as a decoded
 * paged model or as raw response text. Both fetch methods build the same query from the request
 * parameters. The decoded path reads a wrapper whose value field carries JSON as a string, decodes
 * that string with its own parser, and maps the result to the paged model.
 */
package ru.x5.una.features.supportrequestsview.data.datasource

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import ru.x5.una.features.supportrequestsview.data.model.SupportRequestPagedResponse
import ru.x5.una.features.supportrequestsview.data.model.SupportRequestRequestParameters
import ru.x5.una.features.supportrequestsview.data.model.SupportRequestResponse
import ru.x5.una.features.supportrequestsview.data.model.SupportRequestResponseWrapper
import ru.x5.una.features.supportrequestsview.data.model.mappers.SupportRequestResponseToResponsePaged

class SupportRequestViewApiImpl(
    private val privateBackendHttpClient: HttpClient,
) : SupportRequestViewApi {

    /**
     * Unknown keys are ignored so extra fields in the payload do not fail decoding, and lenient
     * mode tolerates loosely formatted JSON.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    override suspend fun fetchSupportAppeals(
        supportRequestRequestParameters: SupportRequestRequestParameters,
    ): SupportRequestPagedResponse {
        // The outer body is decoded by the HTTP client's own deserialization, not by the json
        // field above.
        val supportRequestResponseWrapper: SupportRequestResponseWrapper =
            privateBackendHttpClient.get("/api/support-appeals/") {
                url {
                    // Each relation becomes its own repeated parameter, so relations a and b give
                    // relation=a&relation=b, and an empty list adds none.
                    for (relation in supportRequestRequestParameters.relation) {
                        parameters.append(RELATION_PARAMETER, relation)
                    }
                    // The optional filters go through appendIfNotNull and are sent after the
                    // relations.
                    parameters.appendIfNotNull(name = PAGE_PARAMETER, value = supportRequestRequestParameters.page)
                    parameters.appendIfNotNull(PAGE_SIZE_PARAMETER, supportRequestRequestParameters.size)
                    parameters.appendIfNotNull(QUERY_PARAMETER, supportRequestRequestParameters.query)
                    parameters.appendIfNotNull(STATUS_PARAMETER, supportRequestRequestParameters.status)
                    parameters.appendIfNotNull(START_DATE_PARAMETER, supportRequestRequestParameters.startDate)
                    parameters.appendIfNotNull(END_DATE_PARAMETER, supportRequestRequestParameters.endDate)
                    parameters.appendIfNotNull(SORT_PARAMETER, supportRequestRequestParameters.sorting)
                }
            }.body()

        // The wrapper's value is JSON text nested inside the response, so it needs this second
        // decoding step.
        val supportRequestResponse: SupportRequestResponse =
            decodeOrNullSupportRequestResponse(supportRequestResponseWrapper.value)

        return SupportRequestResponseToResponsePaged(supportRequestResponse)
    }

    // Falls back to the response format that has no paging information.
    private fun decodeOrNullSupportRequestResponse(
        value: String,
    ): SupportRequestResponse {
        // Any exception from the paged format triggers the fallback, and if the fallback also
        // fails, its exception reaches the caller.
        return try {
            json.decodeFromString<SupportRequestResponse>(value)
        } catch (e: Exception) {
            // Converting here lets callers always receive one response type whichever format
            // arrived.
            json.decodeFromString<SupportRequestResponseWithoutPageable>(value).toSupportRequestResponse()
        }
    }

    /**
     * The query is built exactly as in fetchSupportAppeals, so the two blocks must be changed
     * together. The body is returned as text, with no unwrapping or decoding.
     */
    override suspend fun fetchSupportAppealsAsString(
        supportRequestRequestParameters: SupportRequestRequestParameters,
    ): String =
        privateBackendHttpClient.get("/api/support-appeals/") {
            url {
                for (relation in supportRequestRequestParameters.relation) {
                    parameters.append(RELATION_PARAMETER, relation)
                }
                parameters.appendIfNotNull(name = PAGE_PARAMETER, value = supportRequestRequestParameters.page)
                parameters.appendIfNotNull(PAGE_SIZE_PARAMETER, supportRequestRequestParameters.size)
                parameters.appendIfNotNull(QUERY_PARAMETER, supportRequestRequestParameters.query)
                parameters.appendIfNotNull(STATUS_PARAMETER, supportRequestRequestParameters.status)
                parameters.appendIfNotNull(START_DATE_PARAMETER, supportRequestRequestParameters.startDate)
                parameters.appendIfNotNull(END_DATE_PARAMETER, supportRequestRequestParameters.endDate)
                parameters.appendIfNotNull(SORT_PARAMETER, supportRequestRequestParameters.sorting)
            }
        }.bodyAsText()
}
