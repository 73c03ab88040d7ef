/*
 * Fetches the cafe production widget for one store with a Ktor GET request and decodes the
 * response body into CafeProductionResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cafe.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.production.cafe.widget.model.CafeProductionResponse

internal class CafeProductionApiImpl(
    private val apiClient: HttpClient
) : CafeProductionApi {

    override suspend fun getWidget(sapCode: String): CafeProductionResponse =
        apiClient.get {
            url {
                // The segments are appended in this order, which gives
                // aura-dashboards/api-mob/store/<sapCode>/cafe-tsx/widget/ after the URL's
                // existing path.
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode)
                appendPathSegments("cafe-tsx/widget/")
            }
        }.body<CafeProductionResponse>()
}
