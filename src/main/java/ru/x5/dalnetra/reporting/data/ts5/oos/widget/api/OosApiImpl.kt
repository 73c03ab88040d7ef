/*
 * Fetches an OosResponse with a GET through the injected HttpClient and deserializes the response
 * body into it.
 */
package ru.x5.dalnetra.reporting.data.ts5.oos.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.ts5.oos.widget.model.OosResponse

class OosApiImpl(private val backendHttpPrivateApiClient: HttpClient) : OosApi {

    override suspend fun getOosResponse(sapCode: String): OosResponse {
        return backendHttpPrivateApiClient.get {
            url {
                // The path is built from a fixed prefix, then the caller's sapCode, then a fixed
                // suffix, all appended after the client's base URL.
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode)
                appendPathSegments("oos-ts5/widget/")
            }
        }.body()
    }
}
