/*
 * Implements that call with Ktor as one GET request whose path is built from the sapCode, and
 * converts the reply body to ApelsinCardTS5Response.
 */
package ru.x5.dalnetra.reporting.data.ts5.apelsinCard.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.ts5.apelsinCard.widget.model.ApelsinCardTS5Response

internal class ApelsinCardTS5WidgetApiImpl(
    private val httpClient: HttpClient,
) : ApelsinCardTS5Api {

    override suspend fun getApelsinCard(sapCode: String): ApelsinCardTS5Response = httpClient
        .get {
            url {
                // For sapCode 1234, these three calls append
                // aura-dashboards/api-mob/store/1234/apelsin-card/widget/ after any path the
                // request already carries.
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode)
                appendPathSegments("apelsin-card/widget/")
            }
        }.body()
}
