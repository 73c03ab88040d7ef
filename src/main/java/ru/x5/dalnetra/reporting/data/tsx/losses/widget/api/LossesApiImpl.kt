/*
 * Requests the store's total losses dashboard with a GET on the given client and deserializes the
 * body into LossesResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.losses.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.tsx.losses.widget.model.LossesResponse

internal class LossesApiImpl(
    private val backendHttpPrivateApiClient: HttpClient
) : LossesApi {

    override suspend fun getLosses(sapCode: String): LossesResponse {
        return backendHttpPrivateApiClient.get {
            url {
                // Segments are appended in order, giving
                // digital-assistant/api/stores/{sapCode}/losses-total-pnl/dashboard/ after any
                // path already on the URL.
                appendPathSegments("digital-assistant/api/stores")
                appendPathSegments(sapCode)
                appendPathSegments("losses-total-pnl/dashboard/")
            }
        }.body<LossesResponse>()
    }
}
