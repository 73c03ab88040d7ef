/*
 * Implements the transaction lookup as one GET request on the injected Ktor client and reads the
 * response body into TransactionInfoResponse.
 */
package ru.x5.dalnetra.taskManager.features.tasks.shortPolling.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.data.model.TransactionInfoResponse

internal class TransactionApiImpl(
    private val backendPrivateHttpClient: HttpClient
) : TransactionApi {

    override suspend fun isTransactionCompleted(correlationId: String): TransactionInfoResponse {
        // The correlation id is put into the relative path as it is, followed by a trailing slash,
        // and body() converts the response.
        return backendPrivateHttpClient.get("aura-tasks/api/v2/transactions/$correlationId/")
            .body()
    }

}
