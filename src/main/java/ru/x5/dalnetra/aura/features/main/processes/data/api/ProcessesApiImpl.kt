/*
 * Loads work processes with a single GET on the shared HTTP client and decodes the response body
 * straight into a list of ProcessResponse.
 */
package ru.x5.dalnetra.aura.features.main.processes.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url

import ru.x5.dalnetra.aura.features.main.processes.data.api.model.ProcessResponse

class ProcessesApiImpl(
    private val unaPrivateHttpClient: HttpClient
) : ProcessesApi {

    override suspend fun fetchAll(onlyPrimary: Boolean): List<ProcessResponse> {
        return unaPrivateHttpClient.get {
            url("api/work-processes/")
            // The flag is always sent, so false is sent as only_primary=false rather than being
            // left out.
            parameter("only_primary", onlyPrimary)
        }.body()
    }
}
