/*
 * Domain model of one incoming act: identifiers, creation time, supplier, flags and status, with
 * supplier as the only nullable field.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingList.domain

import java.time.LocalDateTime

import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementStatus

data class Incoming(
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
    val status: ActDisagreementStatus
)
