/*
 * Holds a transaction status reply decoded by kotlinx.serialization, where SerialName maps the
 * snake_case JSON keys onto these properties.
 */
package ru.x5.dalnetra.taskManager.features.tasks.shortPolling.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only status rejects a JSON null; every other field may decode as null.
 */
@Serializable
data class TransactionInfoResponse(
    @SerialName("correlation_id")
    val correlationId: String?,
    val status: String,
    val title: String?,
    @SerialName("error_msg")
    val message: String?,
    @SerialName("extra_info")
    val extra: ExtraInfoResponse?,
    @SerialName("warnings_msg")
    val warnings: List<WarningMessageResponse>?
)
