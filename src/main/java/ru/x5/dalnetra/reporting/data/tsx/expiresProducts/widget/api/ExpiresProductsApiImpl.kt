/*
 * Fetches a store's expiring-products dashboard through the private backend Ktor client and
 * deserializes the body into ExpiresProductsResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.expiresProducts.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.tsx.expiresProducts.widget.model.ExpiresProductsResponse

class ExpiresProductsApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
) : ExpiresProductsApi {

    override suspend fun getExpiresProducts(sapCode: String): ExpiresProductsResponse =
        backendHttpPrivateApiClient.get {
            url {
                // The segments are appended in order, so sapCode "1234" gives the path
                // digital-assistant/api/stores/1234/expiresProduct/dashboard/ with its trailing
                // slash.
                appendPathSegments("digital-assistant/api/stores")
                appendPathSegments(sapCode)
                appendPathSegments("expiresProduct/dashboard/")
            }
        }.body<ExpiresProductsResponse>()
}
