/*
 * Holds one act's disagreement details as the edit screen uses them. Identifying and status fields
 * are always present, while the delivery, pallet, vehicle and commission fields may be null.
 */
package ru.x5.mrm.actsDisagreement.quality.detailsEdit.domain.model

import java.util.Date

import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActPositionType
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementStatus

/**
 * When the request mapper builds an update, null pallet counts become 0 and defectDescription and
 * commissionDecision go through getOrDummy.
 */
data class ActDisagreementDetails(
    val id: Long,
    val number: String,
    val ttnNumber: String,
    val status: ActDisagreementStatus,
    val positionType: ActPositionType,
    val defectListSize: Int,
    //Остальные поля
    val dateTime: Date?,
    // может быть пустое
    val supplier: String?,
    val palletsPlan: Int?,
    val palletsFact: Int?,
    val creator: String?,
    val vehicleNumber: String?,
    val vehicleStatus: String?,
    val vehicleType: String?,
    val commissionDecision: String?,
    val defectDescription: String?,
    val director: String?,
    val acceptor: String?,
    val security: String?,
    val driver: String?
)
