/*
 * Fetches the current store's NPS response from the private backend. The URL path starts with an
 * analytics prefix taken from the current environment config, followed by "store", the current SAP
 * code and "nps". The response body is deserialized straight into NpcTS5Response.
 */
package ru.x5.dalnetra.reporting.data.ts5.npcTS5

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider

class NpcTS5ApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val storeProvider: CurrentStoreProvider,
    private val appConfig: AppConfig
) : NpcTS5Api {
    override suspend fun getNpc(): NpcTS5Response {
        // The prefix is read on every call, so a change of environment applies to the next
        // request.
        val dtwtAnalyticsPath = getDtwtAnalyticsPath()
        // The SAP code is converted to a string so it can be used as a URL path segment.
        val sapCode = storeProvider.getCurrentSapCode().toString()
        val response = backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("/$dtwtAnalyticsPath/store/")
                appendPathSegments(sapCode)
                appendPathSegments("nps/")
            }
        }
        // Deserialization depends on the client's installed content negotiation; a body that fails
        // to decode throws here.
        return response.body()
    }

    private fun getDtwtAnalyticsPath(): String {
        return appConfig.environment.value.values.dtwtAnalyticsPath
    }

}
