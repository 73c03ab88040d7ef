/*
 * Implements ConsumableApi with a single Ktor GET request made through the injected HTTP client.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConsumableApiImpl(
    private val unaPrivateHttpClient: HttpClient
) : ConsumableApi {

    override suspend fun fetchUseOfConsumables(sapId: String, budgetItemId: String): List<String> {
        // Moves the request onto Dispatchers.IO; body() deserializes the response into
        // List<String>, the type inferred from the function's return type.
        return withContext(Dispatchers.IO) {
            return@withContext unaPrivateHttpClient.get("consumables/api/stores/$sapId/budget-items/$budgetItemId/use-of-consumables/").body()
        }
    }
}
