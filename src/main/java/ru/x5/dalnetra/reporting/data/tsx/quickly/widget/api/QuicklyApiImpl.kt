/*
 * Sends a GET for a store's quickly dashboard through the supplied HttpClient and reads the body
 * as QuicklyResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.quickly.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.quickly.widget.model.QuicklyResponse

internal class QuicklyApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
) : QuicklyApi {

    override suspend fun getQuicklyResponse(sapCode: String): QuicklyResponse =
        backendHttpPrivateApiClient.get {
            // The segments append in order, giving
            // digital-assistant/api/stores/{sapCode}/perekrestokQuickly/dashboard/ after the
            // client's base path.
            url {
                appendPathSegments("digital-assistant/api/stores")
                appendPathSegments(sapCode)
                appendPathSegments("perekrestokQuickly/dashboard/")
            }
        }.body()
}
