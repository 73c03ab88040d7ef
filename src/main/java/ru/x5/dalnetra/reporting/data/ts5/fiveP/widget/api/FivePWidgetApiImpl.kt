/*
 * Fetches the 5P widget for a store through the injected Ktor HttpClient, building the path from
 * fixed segments around the SAP code and reading the body as the response model.
 */
package ru.x5.dalnetra.reporting.data.ts5.fiveP.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.ts5.fiveP.widget.model.FivePWidgetResponse

class FivePWidgetApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
) : FivePWidgetApi {

    override suspend fun getFivePWidgetResponse(sapCode: String): FivePWidgetResponse {
        val httpResponse = backendHttpPrivateApiClient.get {
            url {
                // The segments are appended to whatever base URL the injected client supplies,
                // with the store code between the fixed prefix and suffix.
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode)
                appendPathSegments("5p-ts5/widget/")
            }
        }
        // body() converts the response into FivePWidgetResponse with the client's configured
        // deserialization.
        return httpResponse.body()
    }
}
