/*
 * Implements the widget call as one Ktor GET whose path wraps sapCode between a fixed store prefix
 * and widget suffix, then decodes the reply body into LossesTSHDResponse.
 */
package ru.x5.dalnetra.reporting.data.ts4.lossesTSHD.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.ts4.lossesTSHD.widget.model.LossesTSHDResponse

internal class LossesTSHDApiImpl(
    private val httpClient: HttpClient,
) : LossesTSHDApi {

    override suspend fun getWidget(sapCode: String): LossesTSHDResponse =
        httpClient.get {
            url {
                // Order matters: prefix, then sapCode, then suffix; slashes inside these strings
                // become separate path segments rather than being encoded.
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode)
                appendPathSegments("losses-ts4/widget/")
            }
        }.body()
}
