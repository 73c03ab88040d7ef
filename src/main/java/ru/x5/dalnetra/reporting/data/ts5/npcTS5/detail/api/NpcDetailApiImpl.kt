/*
 * Fetches one store's detail over HTTP with Ktor and deserializes the body into NpcDetailResponse.
 * The base path comes from the current environment in AppConfig, followed by store, the code and
 * nps segments.
 */
package ru.x5.dalnetra.reporting.data.ts5.npcTS5.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.ts5.npcTS5.detail.model.NpcDetailResponse

class NpcDetailApiImpl(
    private val httpClient: HttpClient,
    private val appConfig: AppConfig,
) : NpcDetailApi {

    override suspend fun getDetail(sapCode: String): NpcDetailResponse {
        // The environment is read on every call, so a changed environment applies to the next
        // request.
        val path = getDtwtAnalyticsPath()
        return httpClient.get {
            url {
                // The empty last segment keeps the trailing slash
                appendPathSegments(path, "store", sapCode, "nps", "")
            }
        }.body()
    }

    private fun getDtwtAnalyticsPath(): String {
        val environment = appConfig.environment.value
        return environment.values.dtwtAnalyticsPath
    }
}
