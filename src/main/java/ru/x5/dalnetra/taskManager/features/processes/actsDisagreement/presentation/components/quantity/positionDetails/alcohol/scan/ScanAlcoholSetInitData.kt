package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan

import kotlinx.serialization.Serializable

/**
 * Migrated from Una: ScanAlcoholSetData
 */
@Deprecated("Migrated from Una: ScanAlcoholSetData")
@Serializable
data class ScanAlcoholSetInitData(
    val reclamationId: String,
    val palletId: Long,
    val positionId: String?,
    val productPlu: String,
    val productName: String,
    val boxId: Int?,
    val scannedSetCounter: Int,
    val sizeOfAlcoholSet: Int,
    val scannedStampCounter: Int,
)
