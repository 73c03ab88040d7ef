/*
 * Immutable row model for one incoming list entry, holding its ids, TTN number, creation time,
 * flags, and a supplier and status that may be null.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingList.ui.component

import java.time.LocalDateTime

import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementStatus

data class UIIncomingListItem(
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
    val status: ActDisagreementStatus?
)
