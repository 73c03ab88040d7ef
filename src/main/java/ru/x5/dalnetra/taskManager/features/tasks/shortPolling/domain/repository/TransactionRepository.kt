/*
 * Contract for fetching one transaction's current status, looked up by its correlation id.
 */
package ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.repository

import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.model.TransactionInfo

interface TransactionRepository {
    suspend fun getTransactionStatus(correlationId: String): TransactionInfo
}
