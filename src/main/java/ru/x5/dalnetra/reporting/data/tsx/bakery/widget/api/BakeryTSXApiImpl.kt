/*
 * Ktor implementation that sends a GET to
 * aura-dashboards/api-mob/store/{sapCode}/bakery-tsx/widget/ through the injected client and
 * deserializes the body into BakeryTSXResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.bakery.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.bakery.widget.model.BakeryTSXResponse

class BakeryTSXApiImpl(private val apiClient: HttpClient) : BakeryTSXApi {
    override suspend fun getWidget(sapCode: String): BakeryTSXResponse =
        apiClient.get {
            url {
                // The segments are appended after any path the client already carries, and sapCode
                // becomes its own segment.
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode)
                appendPathSegments("bakery-tsx/widget/")
            }
        }.body()

}
