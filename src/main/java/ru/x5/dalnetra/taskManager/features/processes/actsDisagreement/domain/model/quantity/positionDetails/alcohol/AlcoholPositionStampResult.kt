/*
 * Holds one box's stamp-check result for an alcohol position, with the box identity, check status
 * and stamp counts, serializable via kotlinx.serialization.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcohol

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackageCheckStatus

/**
 * Only checkStatus and boxIsVirtual are non-null, so a result can exist without a box id, number
 * or stamp counts.
 */
@Serializable
data class AlcoholPositionStampResult(
    val boxId: Int?,
    val boxNumber: String?,
    val checkStatus: AlcoholPackageCheckStatus,
    val requiredStamps: Int?,
    val scannedStamps: Int?,
    val boxIsVirtual: Boolean
)
