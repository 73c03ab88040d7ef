/*
 * Answers whether budget periods are open with two GET requests on the shared HTTP client, one
 * scoped to a store by its sapId and one with no store segment, each decoding the response body
 * into NcpHasPeriodsResponse.
 */
package ru.x5.dalnetra.aura.features.main.processes.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url

import ru.x5.dalnetra.aura.features.main.processes.data.api.model.NcpHasPeriodsResponse

class NcpConsumableBudgetApiImpl(
    private val unaPrivateHttpClient: HttpClient
) : NcpConsumableBudgetApi {

    override suspend fun hasOpenPeriods(sapId: String): NcpHasPeriodsResponse {
        return unaPrivateHttpClient.get {
            // sapId goes into the path as given, e.g. "stores/1234/budget-items/...", so it must
            // be one path segment.
            url("consumables/api/stores/${sapId}/budget-items/has-open-periods/")
        }.body()
    }

    override suspend fun hasOpenPeriods(): NcpHasPeriodsResponse {
        return unaPrivateHttpClient.get {
            url("consumables/api/budget-items/has-open-periods/")
        }.body()
    }
}
