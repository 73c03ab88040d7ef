/*
 * Immutable, deprecated record of one disagreement act: its identifiers, linked invoice, creation
 * date, status and position type, with the supplier possibly absent.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

import kotlinx.datetime.LocalDate

@Deprecated("")
data class ActDisagreement(
    val id: Long,
    val number: String,
    val ttnNumber: String,
    val invoiceId: Long,
    val creationDate: LocalDate,
    val supplier: String?,
    val status: UnaMigrationActDisagreementStatus,
    val positionType: ActPositionType,
    val isUpdate: Boolean
)
