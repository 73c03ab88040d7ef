/*
 * Requests service speed rows for the current store through the private backend client and decodes
 * the reply into ServiceSpeedResponse items.
 */
package ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.widget

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider

class ServiceSpeedApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val storeProvider: CurrentStoreProvider,
) : ServiceSpeedApi {

    override suspend fun getServiceSpeed(): List<ServiceSpeedResponse> {
        return backendHttpPrivateApiClient.get {
            // The store code is read anew on every call.
            val sapCode = storeProvider.getCurrentSapCode().toString()
            url {
                // The path is built in this order: base path, then store code, then the dashboard
                // suffix.
                appendPathSegments(BASE_URL)
                appendPathSegments(sapCode)
                appendPathSegments(ADDITIONAL_URL)
            }
        }.body()
    }

    private companion object {
        const val BASE_URL = "digital-assistant/api/stores"
        const val ADDITIONAL_URL = "cashier-service/dashboard-mobile/"
    }
}
