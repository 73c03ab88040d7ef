/*
 * Immutable value holding one act disagreement's details: identity, status, defects, waybill data,
 * planned versus actual pallet counts, and optional participant names, with equality and copying
 * generated by the data class.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

import kotlin.time.Instant

/**
 * The empty deprecation message gives callers a warning but no suggested replacement.
 */
@Deprecated("")
data class ActDisagreementDetails(
    val id: Long,
    val number: String,
    val status: UnaMigrationActDisagreementStatus,
    val positionType: ActPositionType,
    val defectList: List<ActDisagreementDefect>,
    val ttnNumber: String,
    val dateTime: Instant?,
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
    val driver: String?,
)
