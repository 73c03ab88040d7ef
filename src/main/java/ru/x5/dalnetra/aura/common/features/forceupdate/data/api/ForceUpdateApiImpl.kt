/*
 * Fetches the force-update status with a GET request through the injected Ktor client and reads
 * the response body as ForceUpdateStatusRequest.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import ru.x5.dalnetra.aura.common.features.forceupdate.data.model.ForceUpdateStatusRequest

internal class ForceUpdateApiImpl(
    private val httpClient: HttpClient,
) : ForceUpdateApi {

    override suspend fun getForceUpdateStatus(): ForceUpdateStatusRequest {
        // execute() performs the call and body() converts the response to the declared return
        // type; failures are not caught here and propagate to the caller.
        return httpClient
            .prepareRequest {
                url("/api/clients-config/check-updates/")
                method = HttpMethod.Get
            }.execute()
            .body()
    }
}
