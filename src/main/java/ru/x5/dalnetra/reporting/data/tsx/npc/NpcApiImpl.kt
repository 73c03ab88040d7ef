/*
 * Fetches the dashboard response for the current store over HTTP. The store's SAP code becomes a
 * path segment, a GET request is prepared on the injected client and executed, and its body is
 * deserialized into NpcResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.npc

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.prepareRequest
import io.ktor.http.HttpMethod
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider

class NpcApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val storeProvider: CurrentStoreProvider
) : NpcApi {
    override suspend fun getNpc(): NpcResponse {
        // The code is read again on every call, so a change of current store applies to the next
        // request.
        val id = storeProvider.getCurrentSapCode().toString()
        val config: HttpRequestBuilder.() -> Unit = {
            url {
                appendPathSegments("digital-assistant/api/stores")
                appendPathSegments(id)
                appendPathSegments("nps/dashboard/")
            }
            method = HttpMethod.Get
        }
        val statement = backendHttpPrivateApiClient.prepareRequest(config)
        return statement.execute().body()
    }
}
