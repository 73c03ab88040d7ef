/*
 * Fetches a store's cafe-traffic widget data with a single GET through the injected HTTP client
 * and turns the reply body into CafeTrafficResponse using that client's configuration.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.traffic.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.tsx.cafe.traffic.widget.model.CafeTrafficResponse

internal class CafeTrafficApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
) : CafeTrafficApi {
    override suspend fun getCafeTrafficResponse(sapCode: String): CafeTrafficResponse {
        return backendHttpPrivateApiClient.get {
            // The sapCode sits between two fixed segment groups, giving a path like
            // aura-dashboards/api-mob/store/{sapCode}/cafe-traffic-tsx/widget/.
            url {
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode)
                appendPathSegments("cafe-traffic-tsx/widget/")
            }
        }.body()
    }
}
