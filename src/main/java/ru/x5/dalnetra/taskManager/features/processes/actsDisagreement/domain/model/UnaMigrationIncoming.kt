/*
 * Describes one incoming delivery: its ids and numbers, creation time, a supplier that may be
 * null, several boolean flags and its current disagreement status.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

import kotlinx.datetime.LocalDateTime

data class UnaMigrationIncoming(
    val id: Long,
    val number: String,
    val ttnNumber: String,
    val invoiceId: Long,
    val creationDate: LocalDateTime,
    val supplier: String?,
    val isEntrusted: Boolean,
    val isEnable: Boolean,
    val isFrov: Boolean,
    val isNeedInputShelfLife: Boolean,
    val status: UnaMigrationActDisagreementStatus,
)
