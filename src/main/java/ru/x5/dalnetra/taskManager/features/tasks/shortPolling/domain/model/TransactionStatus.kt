/*
 * Six transaction states, used as the status of TransactionInfo.
 */
package ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.model

enum class TransactionStatus {
    PENDING, SUCCESS, FAILURE, ERROR, WARNING, UNKNOWN
}
