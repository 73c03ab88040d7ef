/*
 * Fetches the RTO dashboard forecast for the current store with a GET request and decodes the
 * response body into RtoForecastResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoForecast

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider

class RtoForecastApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val storeProvider: CurrentStoreProvider
) : RtoForecastApi {
    override suspend fun getRtoForecast(): RtoForecastResponse {
        // The store code is read on every call, so a store change affects the next request.
        val sapCode = storeProvider.getCurrentSapCode().toString()
        return backendHttpPrivateApiClient.get {
            url {
                // Strings containing slashes are split into separate segments, so SAP 1234 gives
                // digital-assistant/api/stores/1234/rto/dashboard/ after the client's base URL.
                appendPathSegments("digital-assistant/api/stores")
                appendPathSegments(sapCode)
                appendPathSegments("rto/dashboard/")
            }
        }.body()
    }
}
