/*
 * Converts a polled transaction response into the domain TransactionInfo. The raw status string
 * becomes a TransactionStatus, and the nested extra info and warnings become their domain forms.
 * The object's invoke is the only public entry point, and it delegates to the private helpers in
 * this file.
 */
package ru.x5.dalnetra.taskManager.features.tasks.shortPolling.data.mapper

import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.data.model.ExtraInfoResponse
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.data.model.TransactionInfoResponse
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.data.model.WarningMessageResponse
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.model.ExtraInfo
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.model.TransactionInfo
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.model.TransactionStatus
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.model.WarningMessage

private const val SUCCESS_STATUS_RESPONSE = "success"

private const val FAILURE_STATUS_RESPONSE = "failure"

private const val PENDING_STATUS_RESPONSE = "pending"

private const val ERROR_STATUS_RESPONSE = "error"

private const val WARNING_STATUS_RESPONSE = "warning"

internal object TransactionInfoMapper {

    /**
     * As an operator invoke, callers write TransactionInfoMapper(response). A null warnings list
     * yields an empty list, while a null extra stays null.
     */
    operator fun invoke(data: TransactionInfoResponse) = TransactionInfo(
        correlationId = data.correlationId,
        status = toDomain(data.status),
        title = data.title,
        message = data.message,
        extra = data.extra?.toDomain(),
        warnings = data.warnings?.map { it.toDomain() }.orEmpty()
    )

    /**
     * Matching is exact and case-sensitive. For example, "Success", "SUCCESS" or an unlisted value
     * such as "timeout" all fall through to UNKNOWN instead of throwing.
     */
    private fun toDomain(status: String): TransactionStatus {
        return when (status) {
            PENDING_STATUS_RESPONSE -> TransactionStatus.PENDING
            SUCCESS_STATUS_RESPONSE -> TransactionStatus.SUCCESS
            FAILURE_STATUS_RESPONSE -> TransactionStatus.FAILURE
            ERROR_STATUS_RESPONSE -> TransactionStatus.ERROR
            WARNING_STATUS_RESPONSE -> TransactionStatus.WARNING
            else -> TransactionStatus.UNKNOWN
        }
    }
}

private fun ExtraInfoResponse.toDomain() = ExtraInfo(
    taskId = taskId,
    productId = productId,
    helpErrorText = helpErrorText,
    dependentArticles = dependentArticles
)

/**
 * docs comes from the nested extraInfo and is null whenever extraInfo is absent.
 */
private fun WarningMessageResponse.toDomain() = WarningMessage(
    text = text,
    code = code,
    docs = extraInfo?.docs
)
