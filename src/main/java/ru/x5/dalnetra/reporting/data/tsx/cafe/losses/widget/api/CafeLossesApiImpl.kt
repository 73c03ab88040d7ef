/*
 * Loads the cafe losses widget data for a store with a GET request through the injected HTTP
 * client. It deserializes the response body into the widget response type.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.losses.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.cafe.losses.widget.model.CafeLossesResponse

class CafeLossesApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
) : CafeLossesApi {

    override suspend fun getCafeLossesResponse(sapCode: String): CafeLossesResponse {
        return backendHttpPrivateApiClient.get {
            url {
                // Segments are appended in this order, so the SAP code sits between the store
                // prefix and the widget path.
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode)
                appendPathSegments("cafe-losses-tsx/widget/")
            }
        }.body()
    }

}
