/*
 * Implements the contract with a Ktor HttpClient that sends one GET request per call and reads the
 * body into the response model. Any request or conversion failure propagates to the caller.
 */
package ru.x5.dalnetra.reporting.data.tsx.apelsinCard.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.apelsinCard.widget.model.ApelsinCardTSXResponse

internal class ApelsinCardTSXWidgetApiImpl(
    private val httpClient: HttpClient
) : ApelsinCardTSXApi {

    override suspend fun getApelsinCardTSX(sapCode: String): ApelsinCardTSXResponse {
        // The segments are appended to whatever base URL the client already carries. The sapCode
        // sits between the two constants, so 1234 gives a path like
        // aura-dashboards/api-mob/store/1234/apelsin-card/widget/.
        return httpClient.get {
            url {
                appendPathSegments(STORE)
                appendPathSegments(sapCode)
                appendPathSegments(APELSIN_CARD)
            }
        }.body()
    }

    private companion object {
        const val STORE = "aura-dashboards/api-mob/store"
        const val APELSIN_CARD = "apelsin-card/widget/"
    }
}
