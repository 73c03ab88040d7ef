/*
 * Fetches the expired-products dashboard for a store with a GET on the given HttpClient and
 * deserialises the body into ExpiredProductsResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.expiredProducts.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.tsx.expiredProducts.widget.model.ExpiredProductsResponse

class ExpiredProductsApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
) : ExpiredProductsApi {
    override suspend fun getExpiredProducts(sapCode: String): ExpiredProductsResponse =
        backendHttpPrivateApiClient
            .get {
                url {
                    // Segments join in call order, so the path reads digital-assistant/api/stores,
                    // then the SAP code, then expiredProduct/dashboard/.
                    appendPathSegments("digital-assistant/api/stores")
                    appendPathSegments(sapCode)
                    appendPathSegments("expiredProduct/dashboard/")
                }
            }
            .body()
}
