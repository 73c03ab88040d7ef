/*
 * Decodes a receipt document and pallet number, each null when absent, and is_deadline_fixed,
 * which defaults to true when missing.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DigitalCoreTasksDetailsResponse(
    val receiptDocumentNumber: String? = null,
    val palletNumber: String? = null,
    @SerialName("is_deadline_fixed")
    val isDeadlineFixed: Boolean = true
)
