/*
 * Fetches a transaction's status by correlation id from the API on the IO dispatcher and maps the
 * response into the domain TransactionInfo.
 */
package ru.x5.dalnetra.taskManager.features.tasks.shortPolling.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.data.api.TransactionApi
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.data.mapper.TransactionInfoMapper
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.model.TransactionInfo
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.repository.TransactionRepository

/**
 * Реализация репозитория статуса транзакции.
 */
internal class TransactionRepositoryImpl(private val api: TransactionApi) : TransactionRepository {

    override suspend fun getTransactionStatus(correlationId: String): TransactionInfo {
        // The call and mapping run on Dispatchers.IO so a main-thread caller is not blocked;
        // nothing is caught, so API or mapper exceptions reach the caller.
        return withContext(Dispatchers.IO) {
            val response = api.isTransactionCompleted(correlationId)
            TransactionInfoMapper(response)
        }
    }
}
