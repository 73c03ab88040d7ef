/*
 * Groups a transaction's required status and warnings list with nullable id, title, message and
 * ExtraInfo.
 */
package ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.model

data class TransactionInfo(
    val correlationId: String?,
    val status: TransactionStatus,
    val title: String?,
    val message: String?,
    val extra: ExtraInfo?,
    val warnings: List<WarningMessage>
)
