/*
 * Fetches one store's EBITDAR dashboard widget with a GET through the injected HTTP client and
 * returns the decoded body. The store's SAP code is placed in the middle of the request path.
 */
package ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.widget.model.EbitdarPrevTSXResponse

class EbitdarPrevTSXApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
) : EbitdarPrevTSXApi {
    override suspend fun getWidget(sapCode: String): EbitdarPrevTSXResponse {
        return backendHttpPrivateApiClient
            .get {
                url {
                    // The segments are appended in this order, so the path becomes
                    // digital-assistant/api/stores/<sapCode>/ebitdar/dashboard/, and reordering
                    // these calls changes the endpoint.
                    appendPathSegments("digital-assistant/api/stores")
                    appendPathSegments(sapCode)
                    appendPathSegments("ebitdar/dashboard/")
                }
            }
            .body()
    }
}
