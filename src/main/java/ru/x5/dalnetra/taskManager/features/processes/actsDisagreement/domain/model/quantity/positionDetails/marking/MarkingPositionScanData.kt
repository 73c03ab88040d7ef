package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking

import kotlinx.serialization.Serializable

/**
 * Данные сканирования позиции
 */
@Deprecated(message = "Migrated from Una: ActMarkingPositionScanData")
@Serializable
data class MarkingPositionScanData(
    val reclamationId: String,
    /**
     * ID паллеты с позицией, которую сканируют
     */
    val palletId: Long,
    val positionId: String?,
    val productPlu: String,
    val productName: String,
    val quantity: Float?,
)
