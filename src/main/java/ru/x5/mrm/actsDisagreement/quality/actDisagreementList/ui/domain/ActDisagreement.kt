/*
 * An immutable row model for the acts list, built only by ActDisagreementMapper from a database
 * entity. isUpdate holds whether any affordance string matched UPDATE.
 */
package ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain

import java.time.LocalDateTime
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementStatus

/**
 * positionType is never null, because ActPositionType.of falls back to MIXED.
 */
class ActDisagreement(
    val id: Long,
    val number: String,
    val ttnNumber: String,
    val invoiceId: Long,
    val creationDate: LocalDateTime,
    val supplier: String?,
    val status: ActDisagreementStatus,
    val positionType: ActPositionType,
    val isUpdate: Boolean
)
