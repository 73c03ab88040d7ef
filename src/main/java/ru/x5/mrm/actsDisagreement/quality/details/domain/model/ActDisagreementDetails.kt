/*
 * Immutable aggregate of one act's header fields, its status and position type, and its defects;
 * only the ids, number, ttnNumber, pallet counts and defect list are non-null.
 */
package ru.x5.mrm.actsDisagreement.quality.details.domain.model

import java.util.Date

import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActPositionType

data class ActDisagreementDetails(
    val id: Long,
    val number: String,
    val status: ActDisagreementStatus,
    val positionType: ActPositionType,
    val defectList: List<ActDisagreementDefect>,
    val ttnNumber: String,
    val dateTime: Date?,
    val supplier: String?,
    val palletsPlan: Int,
    val palletsFact: Int,
    val creator: String?,
    val vehicleNumber: String?,
    val vehicleStatus: String?,
    val vehicleType: String?,
    val commissionDecision: String?,
    val director: String?,
    val acceptor: String?,
    val security: String?,
    val driver: String?
)
