/*
 * Polls the repository for a transaction's status every two seconds until it reaches a final
 * state, within a two-minute overall limit. PENDING repeats the loop, SUCCESS and WARNING set the
 * result that ends it, and FAILURE, ERROR and UNKNOWN raise PollStatusFailureException. A warning
 * with the outstanding-documents code becomes a Warning result that lists the documents.
 */
package ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.usecase

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.model.PollResult
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.model.TransactionInfo
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.model.TransactionStatus
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.repository.TransactionRepository

/**
 * Pause after each PENDING answer before the next request.
 */
private const val DELAY_BETWEEN_RESPONSES = 2000L
/**
 * Limit for the whole loop, including request time, so at most about 60 PENDING pauses of 2000 ms
 * fit in 120000 ms.
 */
private const val POLLING_TIMEOUT = 120000L
private const val CODE_OUTSTANDING_DELIVERY_DOCUMENTS = "outstanding_delivery_documents"

/**
 * Выполняет поллинг запроса статуса транзакции
 *
 * [DELAY_BETWEEN_RESPONSES] - Время задержки между запросами
 * [POLLING_TIMEOUT] - Время, в течение которого поллинг должен завершиться
 */
class PollStatusUseCase(
    private val repository: TransactionRepository,
) {

    suspend operator fun invoke(correlationId: String): PollResult {
        var result: PollResult? = null
        withTimeout(POLLING_TIMEOUT.toDuration(DurationUnit.MILLISECONDS)) {
            // The loop ends only when a branch assigns result; every other exit is an exception.
            while (result == null) {
                try {
                    val transactionStatus = repository.getTransactionStatus(correlationId)
                    when (transactionStatus.status) {
                        TransactionStatus.PENDING -> {
                            delay(DELAY_BETWEEN_RESPONSES.toDuration(DurationUnit.MILLISECONDS))
                        }

                        TransactionStatus.SUCCESS -> {
                            result = PollResult.Success(transactionStatus.extra)
                        }

                        // These three states end polling the same way; the exception is caught
                        // below, logged and rethrown to the caller.
                        TransactionStatus.FAILURE,
                        TransactionStatus.ERROR,
                        TransactionStatus.UNKNOWN,
                        -> {
                            throw PollStatusFailureException(
                                errorTitle = transactionStatus.title,
                                errorMessage = transactionStatus.message,
                                extraInfo = transactionStatus.extra
                            )
                        }

                        TransactionStatus.WARNING -> {
                            result = handleWarning(transactionStatus)
                        }
                    }
                } catch (t: Throwable) {
                    Logger.e("", t)
                    // Every throwable is logged and rethrown; for a cancellation, ensureActive
                    // first throws the coroutine's own cancellation if it is cancelled, such as
                    // the timeout after 120 s.
                    if (t is CancellationException) {
                        currentCoroutineContext().ensureActive()
                    }
                    throw t
                }
            }
        }
        // Non-null here because the loop only exits after result is assigned.
        return result!!
    }

    /**
     * Uses the first warning with the documents code; when none matches, the warning answer is
     * treated as a plain success.
     */
    private fun handleWarning(transactionStatus: TransactionInfo): PollResult {
        val outstandingDeliveryDocument =
            transactionStatus.warnings.firstOrNull { it.code == CODE_OUTSTANDING_DELIVERY_DOCUMENTS }
        return if (outstandingDeliveryDocument != null) {
            val title = outstandingDeliveryDocument.text.orEmpty()
            val documents = outstandingDeliveryDocument.docs.orEmpty()
            val message = buildDocumentsDescription(title, documents)
            PollResult.Warning(transactionStatus.extra, message)
        } else {
            PollResult.Success(transactionStatus.extra)
        }
    }

    /**
     * For title "Docs" and documents ["A", "B"] this gives "Docs: A, B"; an empty list gives
     * "Docs: ".
     */
    private fun buildDocumentsDescription(title: String, documents: List<String>): String =
        "$title: ${documents.joinToString(", ")}"
}
