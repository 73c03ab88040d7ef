package ru.x5.dalnetra.taskManager.features.tasks.shortPolling.data.api

import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.data.model.TransactionInfoResponse

/**
 * Contract for fetching a transaction's info by correlation id, suspending until the response
 * arrives.
 */
internal interface TransactionApi {
    suspend fun isTransactionCompleted(
        correlationId: String
    ): TransactionInfoResponse
}
