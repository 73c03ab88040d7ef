/*
 * Requests the cafe completeness widget for one store by SAP code. It sends a GET to a path built
 * on the injected client's base URL and deserializes the body into RtoCompleteResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.widget.model.RtoCompleteResponse

/**
 * Реализация API; GET
 * `/aura-dashboards/api-mob/store/{sapCode}/cafe-rto-tsx/widget/`.
 */
internal class RtoCompleteApiImpl(
    private val backendHttpPrivateApiClient: HttpClient
) : RtoCompleteApi {
    override suspend fun getRtoCompleteResponse(sapCode: String): RtoCompleteResponse {
        return backendHttpPrivateApiClient.get {
            url {
                // The segments are appended in this order, which places the SAP code between the
                // store prefix and the widget suffix.
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode)
                appendPathSegments("cafe-rto-tsx/widget/")
            }
        }.body()
    }
}
