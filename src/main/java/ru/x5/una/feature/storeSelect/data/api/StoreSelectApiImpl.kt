/*
 * Loads every store with one GET request on the injected client and decodes the response body as a
 * list of store entries.
 */
package ru.x5.una.feature.storeSelect.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.feature.storeSelect.data.api.response.StoreSelectResponse

class StoreSelectApiImpl(
    private val backendPrivateHttpClient: HttpClient
) : StoreSelectApi {
    /**
     * Runs on the IO dispatcher, so callers can invoke it from any coroutine context.
     */
    override suspend fun fetchAll(): List<StoreSelectResponse> = withContext(Dispatchers.IO) {
        backendPrivateHttpClient.get {
            url("api/v2/stores/")
        }.body<List<StoreSelectResponse>>()
    }
}
