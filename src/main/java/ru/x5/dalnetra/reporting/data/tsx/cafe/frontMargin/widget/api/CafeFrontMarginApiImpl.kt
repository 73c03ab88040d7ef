/*
 * Fetches the widget with a GET through the injected HttpClient and deserializes the response body
 * into the response model.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.widget.model.CafeFrontMarginResponse

class CafeFrontMarginApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
) : CafeFrontMarginApi {
    override suspend fun getCafeFrontMargin(sapCode: String): CafeFrontMarginResponse {
        return backendHttpPrivateApiClient.get {
            url {
                // Segments are appended in order after the client's base URL: the store prefix,
                // then the SAP code, then the widget path.
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode)
                appendPathSegments("cafe-front-margin-tsx/widget/")
            }
        }.body()
    }
}
