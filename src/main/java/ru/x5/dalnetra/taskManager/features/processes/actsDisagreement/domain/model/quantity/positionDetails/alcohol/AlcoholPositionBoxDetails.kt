/*
 * Holds one alcohol box's serializable check data: status, required and scanned stamp counts, item
 * count, and an optional counted quantity.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcohol

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackageCheckStatus

/**
 * Only id, number and countedQuantity may be null; the other fields are always present.
 */
@Serializable
data class AlcoholPositionBoxDetails(
    val id: Int?, val number: String?, val checkStatus: AlcoholPackageCheckStatus,
    val requiredStamps: Int, val scannedStamps: Int,
    val itemsQuantity: Int, val countedQuantity: Float?
)
