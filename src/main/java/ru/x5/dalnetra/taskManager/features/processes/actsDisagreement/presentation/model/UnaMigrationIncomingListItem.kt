/*
 * One row of an incoming list, with identifiers, TTN number, creation time, an optional supplier
 * and status, and four boolean flags.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementStatus

data class UnaMigrationIncomingListItem(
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
    val status: UnaMigrationActDisagreementStatus?,
)
