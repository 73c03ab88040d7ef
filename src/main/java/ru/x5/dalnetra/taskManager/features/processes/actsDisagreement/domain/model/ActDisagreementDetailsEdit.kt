package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

import kotlin.time.Instant

/**
 * доменная модель Несогласия, поля редактирования (для формы)
 */
@Deprecated("")
data class ActDisagreementDetailsEdit(
    val id: Long,
    val number: String,
    val ttnNumber: String,
    val status: UnaMigrationActDisagreementStatus,
    val positionType: ActPositionType,
    val defectListSize: Int,
    val dateTime: Instant?,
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
    val driver: String?,

    )
